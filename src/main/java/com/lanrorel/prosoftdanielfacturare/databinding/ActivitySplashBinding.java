/*
 * Binds the activity_splash layout, whose root is a ConstraintLayout holding one required
 * ImageView. inflate creates the tree, optionally adds it to a parent, and passes it to bind. bind
 * either returns the binding or throws a NullPointerException naming the image view's resource ID.
 */
package com.lanrorel.prosoftdanielfacturare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrorel.prosoftdanielfacturare.R;

/**
 * Unlike the LinearLayout-rooted bindings in this package, getRoot here returns a
 * ConstraintLayout, and bind casts the root to that type.
 */
public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Reprezintă variabila imageView.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Private, so a binding exists only after bind has found imageView.
     */
    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflează layout-ul fără a-l atașa la un ViewGroup părinte.
     *
     * @param inflater LayoutInflater-ul utilizat pentru inflarea layout-ului.
     * @return O nouă instanță de legare (binding) pentru layout-ul specificat.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflează layout-ul XML și creează o instanță de binding pentru acesta.
     * Dacă attachToParent este true, layout-ul este atașat la ViewGroup-ul părinte.
     *
     * @param inflater LayoutInflater-ul utilizat pentru inflarea layout-ului.
     * @param parent   ViewGroup-ul părinte la care layout-ul va fi eventual adăugat.
     * @param attachToParent Specifică dacă layout-ul trebuie atașat ViewGroup-ului.
     * @return O nouă instanță de legare (binding) pentru layout-ul specificat.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so root is the ConstraintLayout itself; a non-null parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Validează mapările XML -> Java.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // id is used only for the error message; the lookup passes R.id.imageView directly, which
        // is the same value.
        int id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ActivitySplashBinding((ConstraintLayout) rootView, imageView);
    }
}
