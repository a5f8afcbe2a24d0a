/*
 * Binds the activity_host layout, whose top view is a ConstraintLayout, to four required child
 * views: two buttons, a text label and a text field. inflate creates the layout and passes its
 * root to bind, which finds each view in field order and either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.lanrorel.prosoftdanielfacturare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrorel.prosoftdanielfacturare.R;

public final class ActivityHostBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAlege;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView textView;

  @NonNull
  public final EditText txtHost;

  /**
   * Reached only from bind, so every field holds a view that was found.
   */
  private ActivityHostBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAlege,
      @NonNull Button btnCancel, @NonNull TextView textView, @NonNull EditText txtHost) {
    this.rootView = rootView;
    this.btnAlege = btnAlege;
    this.btnCancel = btnCancel;
    this.textView = textView;
    this.txtHost = txtHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so container-dependent layout attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the ConstraintLayout itself rather than the parent
    // that bind cannot use.
    View root = inflater.inflate(R.layout.activity_host, parent, false);
    // A true attachToParent with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    // A full match returns inside the block; a break leaves it with id naming the view that was
    // not found.
    missingId: {
      id = R.id.btnAlege;
      Button btnAlege = ViewBindings.findChildViewById(rootView, id);
      if (btnAlege == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtHost;
      EditText txtHost = ViewBindings.findChildViewById(rootView, id);
      if (txtHost == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityHostBinding((ConstraintLayout) rootView, btnAlege, btnCancel, textView,
          txtHost);
    }
    // Resolves the id to its package:id/name form so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
