/*
 * Binds the dialog_custom_progress layout, which exposes no child views. inflate builds the tree,
 * and bind just wraps its root, cast to LinearLayout. Nothing inside the layout is looked up, so
 * bind never fails on a missing ID. It throws only when the root is null, or with
 * ClassCastException when the root is not a LinearLayout.
 */
package com.lanrorel.prosoftdanielfacturare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrorel.prosoftdanielfacturare.R;

/**
 * Clasa de tip ViewBinding pentru fereastra de progres ({@code dialog_custom_progress.xml}).
 * Reprezintă o singură componentă de tip LinearLayout rădăcină.
 */
public final class DialogCustomProgressBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Private; bind is the only caller.
     */
    private DialogCustomProgressBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Returnează rădăcina layout-ului.
     * Implementează metoda getRoot() din interfața {@link ViewBinding}, care este esențială
     * pentru a oferi acces la structura UI inițială.
     *
     * @return rădăcina ViewGroup-ului din layout-ul XML.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Metoda utilitară pentru crearea View-ului din cod Java.
     *
     * @param inflater LayoutInflater-ul utilizat pentru inflarea layout-ului.
     * @return Instanța nouă a binding-ului de progres.
     */
    @NonNull
    public static DialogCustomProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflează layout-ul XML și creează o instanță de binding pentru acesta.
     * Dacă attachToParent este true, layout-ul este atașat la ViewGroup-ul părinte.
     *
     * Binding-ul mapează doar rădăcina layout-ului.
     *
     * @param inflater LayoutInflater-ul utilizat pentru inflarea layout-ului.
     * @param parent ViewGroup-ul părinte la care layout-ul va fi eventual adăugat.
     * @param attachToParent Specifică dacă layout-ul trebuie atașat ViewGroup-ului.
     * @return O nouă instanță de legare (binding) pentru layout-ul specificat.
     */
    @NonNull
    public static DialogCustomProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the layout's own LinearLayout, which bind wraps.
        View root = inflater.inflate(R.layout.dialog_custom_progress, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Validează mapările XML -> Java.
     *
     * @param rootView View-ul rădăcină al layout-ului.
     * @return Instanța inițializată.
     * @throws NullPointerException în cazul în care View-ul transmis lipsește.
     */
    @NonNull
    public static DialogCustomProgressBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null argument would yield a binding
        // whose getRoot() returns null. Here it fails at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the layout's root element is a LinearLayout.
        return new DialogCustomProgressBinding((LinearLayout) rootView);
    }
}
