/*
 * Binds the main menu layout to typed fields. inflate builds the view tree from
 * R.layout.activity_main_menu, optionally adds it to a parent, and passes the root to bind. bind
 * looks up seven required child views by ID and hands them, with the root, to the private
 * constructor. The lookup stops at the first missing view and throws a NullPointerException naming
 * that view's resource, so a binding is only built when every field is set. bind casts the root to
 * LinearLayout, so the layout's top element must be one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanrorel.prosoftdanielfacturare.R;

/**
 * Clasa de tip ViewBinding pentru layout-ul meniului principal ({@code activity_main_menu.xml}).
 * Gestionează referințele directe la elementele XML.
 */
public final class ActivityMainMenuBinding implements ViewBinding {

    /**
     * Reprezintă rădăcina ViewGroup-ului din fișierul de layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Button bound from R.id.btnLogout; like every public view field here, it is final and set
     * once in the constructor.
     */
    @NonNull
    public final MaterialButton btnLogout;

    /**
     * Buton pentru accesarea meniului de rapoarte.
     * Variabila este declarată 'public final' pentru acces direct și sigur la View.
     */
    @NonNull
    public final MaterialButton btnRapoarte;

    /**
     * Reprezintă variabila catalogProd.
     * Buton pentru accesarea catalogului de produse.
     */
    @NonNull
    public final MaterialButton catalogProd;

    /**
     * Reprezintă variabila dataStart.
     */
    @NonNull
    public final Button dataStart;

    /**
     * Reprezintă variabila lblUserCurent.
     * Utilizată pentru afișarea textului de informare pentru utilizatorul curent.
     */
    @NonNull
    public final TextView lblUserCurent;

    /**
     * Reprezintă variabila lblvers.
     */
    @NonNull
    public final TextView lblvers;

    /**
     * Buton pentru inițierea unui ticket nou.
     */
    @NonNull
    public final MaterialButton ticketNou;

    /**
     * Private, so instances come only from bind, which passes each view only after confirming it
     * was found.
     */
    private ActivityMainMenuBinding(@NonNull LinearLayout rootView,
                                    @NonNull MaterialButton btnLogout,
                                    @NonNull MaterialButton btnRapoarte,
                                    @NonNull MaterialButton catalogProd,
                                    @NonNull Button dataStart,
                                    @NonNull TextView lblUserCurent,
                                    @NonNull TextView lblvers,
                                    @NonNull MaterialButton ticketNou) {
        this.rootView = rootView;
        this.btnLogout = btnLogout;
        this.btnRapoarte = btnRapoarte;
        this.catalogProd = catalogProd;
        this.dataStart = dataStart;
        this.lblUserCurent = lblUserCurent;
        this.lblvers = lblvers;
        this.ticketNou = ticketNou;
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
     * Delegates with a null parent and no attachment, so no layout params come from a container
     * and the caller must place getRoot() itself.
     */
    @NonNull
    public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Umflează layout-ul și execută operația de legare (bind).
     *
     * @param inflater LayoutInflater-ul utilizat pentru umflarea layout-ului.
     * @param parent ViewGroup-ul părinte în care layout-ul va fi adăugat.
     * @param attachToParent Specifică dacă layout-ul umflat trebuie atașat ViewGroup-ului.
     * @return O nouă instanță de legare (binding class) pentru layout-ul specificat.
     */
    @NonNull
    public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the inflated view itself rather
        // than the parent. A non-null parent still supplies layout params during inflation.
        View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise addView is called on
            // null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Conexiunea efectivă care mapează toate View-urile din XML către conținutul acestei clase.
     * Metoda validează integritatea XML-ului asigurându-se că toate ID-urile declarate există.
     *
     * @param rootView View-ul rădăcină inflat din XML.
     * @return O instanță a ActivityMainMenuBinding cu toate referințele inițializate.
     * @throws NullPointerException dacă oricare dintre ID-urile declarate lipsește din XML.
     */
    @NonNull
    public static ActivityMainMenuBinding bind(@NonNull View rootView) {
        // id for missing required views
        int id = 0;
        // Each lookup runs only if the previous one succeeded. On the first null, id records that
        // view's ID and control falls through to the throw below. Example: if btnLogout and
        // btnRapoarte exist but catalogProd is missing, id becomes R.id.catalogProd and the four
        // later lookups are skipped.
        MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, R.id.btnLogout);
        if (btnLogout == null) {
            id = R.id.btnLogout;
        } else {
            MaterialButton btnRapoarte = ViewBindings.findChildViewById(rootView, R.id.btnRapoarte);
            if (btnRapoarte == null) {
                id = R.id.btnRapoarte;
            } else {
                MaterialButton catalogProd = ViewBindings.findChildViewById(rootView, R.id.catalogProd);
                if (catalogProd == null) {
                    id = R.id.catalogProd;
                } else {
                    Button dataStart = ViewBindings.findChildViewById(rootView, R.id.dataStart);
                    if (dataStart == null) {
                        id = R.id.dataStart;
                    } else {
                        TextView lblUserCurent = ViewBindings.findChildViewById(rootView, R.id.lblUserCurent);
                        if (lblUserCurent == null) {
                            id = R.id.lblUserCurent;
                        } else {
                            TextView lblvers = ViewBindings.findChildViewById(rootView, R.id.lblvers);
                            if (lblvers == null) {
                                id = R.id.lblvers;
                            } else {
                                MaterialButton ticketNou = ViewBindings.findChildViewById(rootView, R.id.ticketNou);
                                if (ticketNou == null) {
                                    id = R.id.ticketNou;
                                } else {
                                    // The cast holds only if the layout's root element is a
                                    // LinearLayout; otherwise a ClassCastException is thrown here
                                    // instead of the missing-view error.
                                    return new ActivityMainMenuBinding((LinearLayout) rootView, btnLogout, btnRapoarte,
                                            catalogProd, dataStart, lblUserCurent, lblvers, ticketNou);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failing branch above sets id before reaching this point, so getResourceName
        // receives the missing view's ID and returns its full name in the package:id/name form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
