/*
 * Binds the activity_catalog_produse layout, rooted in a LinearLayout, to six required child
 * views: two buttons, a RecyclerView, a toolbar, a text field and an inner LinearLayout. inflate
 * builds the view tree and calls bind; bind resolves each view once, in field order, then either
 * constructs the binding or throws a NullPointerException naming the missing id. Fields never
 * change after construction.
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

public final class ActivityCatalogProduseBinding implements ViewBinding {
  /**
   * Top of the layout; getRoot returns this, which is the view to pass to setContentView or add to
   * a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button executeClear;

  @NonNull
  public final Button executeRefresh;

  @NonNull
  public final RecyclerView tabela;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText txtProdus;

  @NonNull
  public final LinearLayout zonaDeSus;

  /**
   * Private so that bind, which checks every argument against null first, is the only way to build
   * an instance.
   */
  private ActivityCatalogProduseBinding(@NonNull LinearLayout rootView,
      @NonNull Button executeClear, @NonNull Button executeRefresh, @NonNull RecyclerView tabela,
      @NonNull Toolbar toolbar, @NonNull EditText txtProdus, @NonNull LinearLayout zonaDeSus) {
    this.rootView = rootView;
    this.executeClear = executeClear;
    this.executeRefresh = executeRefresh;
    this.tabela = tabela;
    this.toolbar = toolbar;
    this.txtProdus = txtProdus;
    this.zonaDeSus = zonaDeSus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogProduseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, for callers that set the root as a whole
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogProduseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new LinearLayout rather than the parent;
    // attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.activity_catalog_produse, parent, false);
    // parent must not be null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogProduseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    // On success the block returns directly; each break lands after it with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.executeClear;
      Button executeClear = ViewBindings.findChildViewById(rootView, id);
      if (executeClear == null) {
        break missingId;
      }

      id = R.id.executeRefresh;
      Button executeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (executeRefresh == null) {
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

      id = R.id.txtProdus;
      EditText txtProdus = ViewBindings.findChildViewById(rootView, id);
      if (txtProdus == null) {
        break missingId;
      }

      id = R.id.zonaDeSus;
      // zonaDeSus is itself a LinearLayout nested inside the root, so it is looked up like any
      // other child and is distinct from rootView.
      LinearLayout zonaDeSus = ViewBindings.findChildViewById(rootView, id);
      if (zonaDeSus == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityCatalogProduseBinding((LinearLayout) rootView, executeClear, executeRefresh,
          tabela, toolbar, txtProdus, zonaDeSus);
    }
    // getResourceName gives the readable package:id/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
