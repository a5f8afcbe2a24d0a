/*
 * Wraps the activity_adauga_factura layout in an object whose public final fields hold its twelve
 * required child views, so callers reach each widget without repeated lookups. A caller gets an
 * instance from inflate, which creates the layout and hands it to bind, or calls bind directly on
 * a view that already holds this layout. bind looks up every view once, in field order, and either
 * builds the instance through the private constructor or throws a NullPointerException naming the
 * id it could not find. Each field is set once in the constructor and the object keeps no other
 * state.
 */
package com.lanrorel.prosoftdanielfacturare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrorel.prosoftdanielfacturare.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the layout's top
 * view through getRoot.
 */
public final class ActivityAdaugaFacturaBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the view it is given to RelativeLayout, so a root
   * of any other type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdaugaProduse;

  @NonNull
  public final Button btnValidare;

  @NonNull
  public final Button cautClient;

  @NonNull
  public final CheckBox cuChitanta;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout p2;

  @NonNull
  public final LinearLayout p3;

  @NonNull
  public final LinearLayout p4;

  @NonNull
  public final LinearLayout p5;

  @NonNull
  public final TextView sumaPlatita;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText txtProdus;

  /**
   * Private, so an instance only comes from bind, after every argument has been found and checked
   * against null.
   */
  private ActivityAdaugaFacturaBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAdaugaProduse, @NonNull Button btnValidare, @NonNull Button cautClient,
      @NonNull CheckBox cuChitanta, @NonNull ListView listView, @NonNull LinearLayout p2,
      @NonNull LinearLayout p3, @NonNull LinearLayout p4, @NonNull LinearLayout p5,
      @NonNull TextView sumaPlatita, @NonNull Toolbar toolbar, @NonNull EditText txtProdus) {
    this.rootView = rootView;
    this.btnAdaugaProduse = btnAdaugaProduse;
    this.btnValidare = btnValidare;
    this.cautClient = cautClient;
    this.cuChitanta = cuChitanta;
    this.listView = listView;
    this.p2 = p2;
    this.p3 = p3;
    this.p4 = p4;
    this.p5 = p5;
    this.sumaPlatita = sumaPlatita;
    this.toolbar = toolbar;
    this.txtProdus = txtProdus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdaugaFacturaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdaugaFacturaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is set: with true, LayoutInflater would return the
    // parent instead of the new layout, and bind needs the layout's own root. The parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_adauga_factura, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdaugaFacturaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the view it sought;
    // a full match returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btnAdaugaProduse;
      Button btnAdaugaProduse = ViewBindings.findChildViewById(rootView, id);
      if (btnAdaugaProduse == null) {
        break missingId;
      }

      id = R.id.btnValidare;
      Button btnValidare = ViewBindings.findChildViewById(rootView, id);
      if (btnValidare == null) {
        break missingId;
      }

      id = R.id.cautClient;
      Button cautClient = ViewBindings.findChildViewById(rootView, id);
      if (cautClient == null) {
        break missingId;
      }

      id = R.id.cuChitanta;
      CheckBox cuChitanta = ViewBindings.findChildViewById(rootView, id);
      if (cuChitanta == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.p2;
      LinearLayout p2 = ViewBindings.findChildViewById(rootView, id);
      if (p2 == null) {
        break missingId;
      }

      id = R.id.p3;
      LinearLayout p3 = ViewBindings.findChildViewById(rootView, id);
      if (p3 == null) {
        break missingId;
      }

      id = R.id.p4;
      LinearLayout p4 = ViewBindings.findChildViewById(rootView, id);
      if (p4 == null) {
        break missingId;
      }

      id = R.id.p5;
      LinearLayout p5 = ViewBindings.findChildViewById(rootView, id);
      if (p5 == null) {
        break missingId;
      }

      id = R.id.sumaPlatita;
      TextView sumaPlatita = ViewBindings.findChildViewById(rootView, id);
      if (sumaPlatita == null) {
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

      // If rootView is not a RelativeLayout this cast throws ClassCastException, even though every
      // lookup succeeded.
      return new ActivityAdaugaFacturaBinding((RelativeLayout) rootView, btnAdaugaProduse,
          btnValidare, cautClient, cuChitanta, listView, p2, p3, p4, p5, sumaPlatita, toolbar,
          txtProdus);
    }
    // Turns the numeric id into its full resource name, for example
    // com.lanrorel.prosoftdanielfacturare:id/txtProdus, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
