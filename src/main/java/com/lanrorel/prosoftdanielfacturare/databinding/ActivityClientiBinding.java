/*
 * Binds the activity_clienti layout, rooted in a LinearLayout, to four required child views: a
 * button, a RecyclerView, a toolbar and a search field. inflate creates the layout and passes its
 * root to bind, which finds every view in field order and either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.lanrorel.prosoftdanielfacturare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrorel.prosoftdanielfacturare.R;

public final class ActivityClientiBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button onlineSearch;

  @NonNull
  public final RecyclerView tabela;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText txtSearch;

  /**
   * Only bind calls this, once all four views have been found.
   */
  private ActivityClientiBinding(@NonNull LinearLayout rootView, @NonNull Button onlineSearch,
      @NonNull RecyclerView tabela, @NonNull Toolbar toolbar, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.onlineSearch = onlineSearch;
    this.tabela = tabela;
    this.toolbar = toolbar;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so container-dependent layout attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, which bind needs;
    // attaching to parent happens afterwards.
    View root = inflater.inflate(R.layout.activity_clienti, parent, false);
    // Throws on addView if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    // Returns from inside on success; a break leaves the block with id naming the view that was
    // absent.
    missingId: {
      id = R.id.onlineSearch;
      Button onlineSearch = ViewBindings.findChildViewById(rootView, id);
      if (onlineSearch == null) {
        break missingId;
      }

      id = R.id.tabela;
      RecyclerView tabela = ViewBindings.findChildViewById(rootView, id);
      if (tabela == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityClientiBinding((LinearLayout) rootView, onlineSearch, tabela, toolbar,
          txtSearch);
    }
    // Converts the id to its package:id/name string so the error shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
