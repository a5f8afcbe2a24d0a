/*
 * Binds the activity_login layout, rooted in a LinearLayout, to six required child views: two
 * buttons, a label, a checkbox and two AppCompatEditText fields. inflate creates the view tree and
 * passes its root to bind, which finds every view once in field order. If all are present it fills
 * the final fields through the private constructor; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.lanrorel.prosoftdanielfacturare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrorel.prosoftdanielfacturare.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top view of the layout; getRoot returns it for setContentView or a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHost;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView lblvers;

  @NonNull
  public final CheckBox tineminte;

  /**
   * Typed as AppCompatEditText rather than EditText, so the layout must declare a view of that
   * class or a subclass under this id.
   */
  @NonNull
  public final AppCompatEditText txtPassword;

  @NonNull
  public final AppCompatEditText txtUsername;

  /**
   * Private; bind is the only caller and checks every argument against null first.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnHost,
      @NonNull Button btnLogin, @NonNull TextView lblvers, @NonNull CheckBox tineminte,
      @NonNull AppCompatEditText txtPassword, @NonNull AppCompatEditText txtUsername) {
    this.rootView = rootView;
    this.btnHost = btnHost;
    this.btnLogin = btnLogin;
    this.lblvers = lblvers;
    this.tineminte = tineminte;
    this.txtPassword = txtPassword;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so container-dependent layout attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the LinearLayout root, which bind requires,
    // instead of the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    // On success the block returns; each break lands after it with id naming the view that was not
    // found.
    missingId: {
      id = R.id.btnHost;
      Button btnHost = ViewBindings.findChildViewById(rootView, id);
      if (btnHost == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.lblvers;
      TextView lblvers = ViewBindings.findChildViewById(rootView, id);
      if (lblvers == null) {
        break missingId;
      }

      id = R.id.tineminte;
      CheckBox tineminte = ViewBindings.findChildViewById(rootView, id);
      if (tineminte == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      AppCompatEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      AppCompatEditText txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityLoginBinding((LinearLayout) rootView, btnHost, btnLogin, lblvers,
          tineminte, txtPassword, txtUsername);
    }
    // getResourceName turns the id into its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
