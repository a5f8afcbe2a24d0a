/*
 * Binds the activity_device_list layout, rooted in a LinearLayout, to six required child views:
 * three buttons, a text label, a RecyclerView and a toolbar. Callers either inflate the layout
 * through inflate, which then calls bind, or call bind on a root they already have. bind checks
 * the views one by one in field order and throws a NullPointerException naming the first id that
 * is not there; otherwise every field is filled through the private constructor and never changes.
 */
package com.lanrorel.prosoftdanielfacturare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrorel.prosoftdanielfacturare.R;

public final class ActivityDeviceListBinding implements ViewBinding {
  /**
   * Top view of the layout; getRoot hands it to callers for setContentView or adding to a
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlege;

  @NonNull
  public final Button btnIncarca;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final TextView currentPrinterTXT;

  @NonNull
  public final RecyclerView tabela;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private ActivityDeviceListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlege,
      @NonNull Button btnIncarca, @NonNull Button btnTest, @NonNull TextView currentPrinterTXT,
      @NonNull RecyclerView tabela, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAlege = btnAlege;
    this.btnIncarca = btnIncarca;
    this.btnTest = btnTest;
    this.currentPrinterTXT = currentPrinterTXT;
    this.tabela = tabela;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root that depend on a container are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflater returns the new layout root, not the parent; the
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    // When true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    // Success returns from within this block; each break exits it with id holding the view that
    // was missing.
    missingId: {
      id = R.id.btnAlege;
      Button btnAlege = ViewBindings.findChildViewById(rootView, id);
      if (btnAlege == null) {
        break missingId;
      }

      id = R.id.btnIncarca;
      Button btnIncarca = ViewBindings.findChildViewById(rootView, id);
      if (btnIncarca == null) {
        break missingId;
      }

      id = R.id.btnTest;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.currentPrinterTXT;
      TextView currentPrinterTXT = ViewBindings.findChildViewById(rootView, id);
      if (currentPrinterTXT == null) {
        break missingId;
      }

      id = R.id.tabela;
      RecyclerView tabela = ViewBindings.findChildViewById(rootView, id);
      if (tabela == null) {
        break missingId;
      }

      // The lookup searches beneath rootView, so toolbar must be a descendant of the layout, not
      // its root.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException here.
      return new ActivityDeviceListBinding((LinearLayout) rootView, btnAlege, btnIncarca, btnTest,
          currentPrinterTXT, tabela, toolbar);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
