/*
 * Binds the recyclemodel layout (one catalog row), rooted in a LinearLayout, to its product name,
 * unit/price label, image and select button.
 */
package com.lanrorel.prosoftdanielfacturare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrorel.prosoftdanielfacturare.R;

/**
 * Keeps direct references to the four views of one row, looked up once in bind, so the adapter can
 * fill them without searching the view tree each time.
 */
public final class RecyclemodelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSel;

  @NonNull
  public final TextView denMat;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final TextView um;

  private RecyclemodelBinding(@NonNull LinearLayout rootView, @NonNull Button btnSel,
      @NonNull TextView denMat, @NonNull ImageView imageProduct, @NonNull TextView um) {
    this.rootView = rootView;
    this.btnSel = btnSel;
    this.denMat = denMat;
    this.imageProduct = imageProduct;
    this.um = um;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclemodelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclemodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root itself only when asked. attachToParent set to
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.recyclemodel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclemodelBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump past the constructor while id still holds
    // the view that was not found.
    missingId: {
      id = R.id.btnSel;
      Button btnSel = ViewBindings.findChildViewById(rootView, id);
      if (btnSel == null) {
        break missingId;
      }

      id = R.id.denMat;
      TextView denMat = ViewBindings.findChildViewById(rootView, id);
      if (denMat == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.um;
      TextView um = ViewBindings.findChildViewById(rootView, id);
      if (um == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast needs the layout's root to be a
      // LinearLayout.
      return new RecyclemodelBinding((LinearLayout) rootView, btnSel, denMat, imageProduct, um);
    }
    // Turns the missing id into its resource name, in the form package:id/btnSel, so the exception
    // names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
