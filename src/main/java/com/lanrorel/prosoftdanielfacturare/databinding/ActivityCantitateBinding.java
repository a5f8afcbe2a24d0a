/*
 * Binds the activity_cantitate layout, whose top view is a ConstraintLayout, to five required
 * child views held in public final fields. inflate creates the layout and passes its root to bind;
 * bind finds each view in field order and passes them all to the private constructor, or throws a
 * NullPointerException naming the first absent id.
 */
package com.lanrorel.prosoftdanielfacturare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrorel.prosoftdanielfacturare.R;

public final class ActivityCantitateBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind casts its argument to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnValideaza;

  @NonNull
  public final TextView editDetaliiProdus;

  @NonNull
  public final ImageView imgPoza;

  @NonNull
  public final EditText txtCantitate;

  /**
   * Reachable only through bind, which guarantees none of these arguments is null.
   */
  private ActivityCantitateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnValideaza, @NonNull TextView editDetaliiProdus, @NonNull ImageView imgPoza,
      @NonNull EditText txtCantitate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnValideaza = btnValideaza;
    this.editDetaliiProdus = editDetaliiProdus;
    this.imgPoza = imgPoza;
    this.txtCantitate = txtCantitate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCantitateBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root has no parent, so container-dependent layout attributes on it are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCantitateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout itself; attaching here would return the
    // parent, which bind could not use as the root.
    View root = inflater.inflate(R.layout.activity_cantitate, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCantitateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    // The labelled block separates success, which returns inside it, from failure, which breaks
    // out with id set to the missing view.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnValideaza;
      Button btnValideaza = ViewBindings.findChildViewById(rootView, id);
      if (btnValideaza == null) {
        break missingId;
      }

      id = R.id.editDetaliiProdus;
      TextView editDetaliiProdus = ViewBindings.findChildViewById(rootView, id);
      if (editDetaliiProdus == null) {
        break missingId;
      }

      id = R.id.imgPoza;
      ImageView imgPoza = ViewBindings.findChildViewById(rootView, id);
      if (imgPoza == null) {
        break missingId;
      }

      id = R.id.txtCantitate;
      EditText txtCantitate = ViewBindings.findChildViewById(rootView, id);
      if (txtCantitate == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // lookups passed.
      return new ActivityCantitateBinding((ConstraintLayout) rootView, btnCancel, btnValideaza,
          editDetaliiProdus, imgPoza, txtCantitate);
    }
    // Resolves the id to its full package:id/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
