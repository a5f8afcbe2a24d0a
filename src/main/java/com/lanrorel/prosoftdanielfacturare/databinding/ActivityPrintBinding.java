/*
 * Binds the print screen layout. inflate creates the tree from R.layout.activity_print and passes
 * its root to bind, which resolves six child views by ID in a fixed order. The binding is built
 * only if all six are present. If one is missing, the ID held at that moment becomes a resource
 * name inside a thrown NullPointerException, so a returned binding never holds a null field. The
 * root is cast to LinearLayout, so the layout's top element must be one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrorel.prosoftdanielfacturare.R;

/**
 * Clasa de tip ViewBinding pentru layout-ul de printare ({@code activity_print.xml}).
 * Gestionează legătura dintre elementele XML (texte, butoane, toolbar) și codul Java.
 */
public final class ActivityPrintBinding implements ViewBinding {
    /**
     * Same object returned by getRoot(); it is private, so callers reach it only through that
     * method.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConectare;

    @NonNull
    public final Button btnPrint;

    /**
     * Bound as a TextView, so the element with this ID in the layout must be a TextView or a
     * subclass of it.
     */
    @NonNull
    public final TextView btnSocketStatus;

    @NonNull
    public final TextView currentPrinterTXT;

    @NonNull
    public final TextView mesajPrint;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private; only bind calls it, after every lookup has returned non-null.
     */
    private ActivityPrintBinding(@NonNull LinearLayout rootView, @NonNull Button btnConectare,
                                 @NonNull Button btnPrint, @NonNull TextView btnSocketStatus,
                                 @NonNull TextView currentPrinterTXT, @NonNull TextView mesajPrint,
                                 @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnConectare = btnConectare;
        this.btnPrint = btnPrint;
        this.btnSocketStatus = btnSocketStatus;
        this.currentPrinterTXT = currentPrinterTXT;
        this.mesajPrint = mesajPrint;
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
     * Inflator simplificat.
     * Folosit pentru a infla layout-ul fără a-l atașa la un ViewGroup.
     *
     * @param inflater LayoutInflater-ul utilizat pentru inflarea layout-ului.
     * @return O nouă instanță de legare (binding) pentru layout-ul specificat.
     */
    @NonNull
    public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so nothing is attached and no layout params come from a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflator complet.
     * Gestionează umflarea și legarea componentelor.
     *
     * @param inflater       LayoutInflater-ul pentru umflarea layout-ului.
     * @param parent         ViewGroup-ul părinte unde layout-ul va fi inclus.
     * @param attachToParent Specifică dacă layout-ul atribuit trebuie atașat ViewGroup-ului.
     * @return O nouă instanță de legare (binding) pentru layout-ul specificat.
     */
    @NonNull
    public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so root stays the inflated view and bind receives it rather
        // than the parent. Attachment, when requested, is done separately through addView.
        View root = inflater.inflate(R.layout.activity_print, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Asocierea efectivă dintre obiectul View rădăcină (creat din XML) și clasa de Binding.
     * În această etapă, se face legătura între ID-urile definite în layout și variabilele publice de tip View.
     *
     * @param rootView View-ul rădăcină al layout-ului.
     * @return O instanță inițializată a clasei ActivityPrintBinding.
     * @throws NullPointerException dacă oricare dintre ID-urile declarate lipsește din XML.
     */
    @NonNull
    public static ActivityPrintBinding bind(@NonNull View rootView) {
        // id is advanced to each next ID before its lookup, so when a lookup returns null, id
        // already names the missing view. Example: a missing mesajPrint leaves id equal to
        // R.id.mesajPrint.
        int id = R.id.btnConectare;
        Button btnConectare = ViewBindings.findChildViewById(rootView, id);
        if (btnConectare != null) {
            id = R.id.btnPrint;
            Button btnPrint = ViewBindings.findChildViewById(rootView, id);
            if (btnPrint != null) {
                id = R.id.btnSocketStatus;
                TextView btnSocketStatus = ViewBindings.findChildViewById(rootView, id);
                if (btnSocketStatus != null) {
                    id = R.id.currentPrinterTXT;
                    TextView currentPrinterTXT = ViewBindings.findChildViewById(rootView, id);
                    if (currentPrinterTXT != null) {
                        id = R.id.mesajPrint;
                        TextView mesajPrint = ViewBindings.findChildViewById(rootView, id);
                        if (mesajPrint != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // The cast fails with ClassCastException if the layout's root
                                // element is not a LinearLayout.
                                return new ActivityPrintBinding((LinearLayout) rootView, btnConectare,
                                        btnPrint, btnSocketStatus, currentPrinterTXT, mesajPrint,
                                        toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup failed; getResourceName turns the integer ID into its
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
