/*
 * Binds the activity_rapoarte_menu layout. inflate builds the tree and passes its root to bind,
 * which looks up two MaterialButtons, a TextView and a Toolbar in a fixed order. The binding is
 * constructed only if all four are found. The first missing one stops the chain, and its resource
 * name is thrown in a NullPointerException. The root is cast to LinearLayout and exposed through
 * getRoot.
 */
package com.lanrorel.prosoftdanielfacturare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanrorel.prosoftdanielfacturare.R;

/**
 * Clasa de tip ViewBinding pentru layout-ul meniului de rapoarte ({@code activity_rapoarte_menu.xml}).
 *
 * Permite accesul la componentele vizuale (butoane, text views, toolbar).
 */
public final class ActivityRapoarteMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnRegistru;

    @NonNull
    public final MaterialButton btnReprintare;

    @NonNull
    public final TextView lblTotal;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private ActivityRapoarteMenuBinding(@NonNull LinearLayout rootView,
                                        @NonNull MaterialButton btnRegistru,
                                        @NonNull MaterialButton btnReprintare,
                                        @NonNull TextView lblTotal,
                                        @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnRegistru = btnRegistru;
        this.btnReprintare = btnReprintare;
        this.lblTotal = lblTotal;
        this.toolbar = toolbar;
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
     * Delegates with a null parent and attachToParent false, so the returned root is detached.
     */
    @NonNull
    public static ActivityRapoarteMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflează layout-ul XML și creează o instanță de binding pentru acesta.
     * Dacă attachToParent este true, layout-ul este atașat la ViewGroup-ul părinte.
     *
     * @param inflater LayoutInflater-ul utilizat pentru inflarea layout-ului.
     * @param parent ViewGroup-ul părinte la care layout-ul va fi eventual adăugat.
     * @param attachToParent Specifică dacă layout-ul trebuie atașat ViewGroup-ului.
     * @return O nouă instanță de legare (binding) pentru layout-ul specificat.
     */
    @NonNull
    public static ActivityRapoarteMenuBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, not the parent,
        // which bind needs for its lookups and cast.
        View root = inflater.inflate(R.layout.activity_rapoarte_menu, parent, false);
        if (attachToParent) {
            // A null parent here would fail, since addView runs only when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Conexiunea efectivă care mapează toate View-urile din XML către conținutul acestei clase.
     * Validează integritatea template-ului asociind ID-urile XML cu câmpurile din Java.
     *
     * @param rootView Ierarhia componentelor vizuale din fișierul XML.
     * @return Instanța de binding completată.
     * @throws NullPointerException dacă oricare dintre ID-urile declarate lipsește din XML.
     */
    @NonNull
    public static ActivityRapoarteMenuBinding bind(@NonNull View rootView) {
        // id for missing required views
        int id = R.id.btnRegistru;
        // Order is btnRegistru, btnReprintare, lblTotal, toolbar, with id set before each lookup.
        // Example: if only lblTotal is absent, id is R.id.lblTotal when control falls through to
        // the throw.
        MaterialButton btnRegistru = ViewBindings.findChildViewById(rootView, id);
        if (btnRegistru != null) {
            id = R.id.btnReprintare;
            MaterialButton btnReprintare = ViewBindings.findChildViewById(rootView, id);
            if (btnReprintare != null) {
                id = R.id.lblTotal;
                TextView lblTotal = ViewBindings.findChildViewById(rootView, id);
                if (lblTotal != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The root cast throws ClassCastException unless the layout's root element
                        // is a LinearLayout.
                        return new ActivityRapoarteMenuBinding((LinearLayout) rootView,
                                btnRegistru, btnReprintare, lblTotal, toolbar);
                    }
                }
            }
        }
        // id always names the view whose lookup returned null, so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
