/*
 * Binds the activity_print_chitanta layout. Under the root, bind looks up a Button, a
 * RecyclerView, a Toolbar and an EditText, in that order. The binding is built only when all four
 * exist. On the first missing one, bind throws a NullPointerException carrying that view's
 * resource name. The root is cast to LinearLayout, and getRoot returns that same object.
 */
package com.lanrorel.prosoftdanielfacturare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrorel.prosoftdanielfacturare.R;

/**
 * Clasa de tip ViewBinding pentru layout-ul de printare chitanta ({@code activity_print_chitanta.xml}).
 * Gestionează legătura dintre elementele XML (onlineSearch, tabela, txtSearch) și codul Java.
 */
public final class ActivityPrintChitantaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button onlineSearch;

    /**
     * bind sets no adapter on this RecyclerView; it is handed over exactly as inflated.
     */
    @NonNull
    public final RecyclerView tabela;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final EditText txtSearch;

    /**
     * Private; reached only through bind once all four views are found.
     */
    private ActivityPrintChitantaBinding(@NonNull LinearLayout rootView,
            @NonNull Button onlineSearch, @NonNull RecyclerView tabela,
            @NonNull Toolbar toolbar, @NonNull EditText txtSearch) {
        this.rootView = rootView;
        this.onlineSearch = onlineSearch;
        this.tabela = tabela;
        this.toolbar = toolbar;
        this.txtSearch = txtSearch;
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
    public static ActivityPrintChitantaBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment; the caller adds getRoot() to a container
        // itself.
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
    public static ActivityPrintChitantaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is this layout's root, which bind
        // requires. A given parent only contributes layout params.
        View root = inflater.inflate(R.layout.activity_print_chitanta, parent, false);
        if (attachToParent) {
            // parent must be non-null here, because this call runs only when attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Asocierea efectivă dintre obiectul View rădăcină (creat din XML) și clasa de Binding.
     * În această etapă, se face legătura între ID-urile definite în layout și variabilele publice de tip View.
     *
     * @param rootView View-ul rădăcină al layout-ului.
     * @return O instanță inițializată a clasei ActivityPrintChitantaBinding.
     * @throws NullPointerException dacă oricare dintre ID-urile declarate lipsește din XML.
     */
    @NonNull
    public static ActivityPrintChitantaBinding bind(@NonNull View rootView) {
        // Lookups run onlineSearch, tabela, toolbar, txtSearch, and id is updated before each one.
        // Example: if tabela is found but toolbar is not, id stays R.id.toolbar and txtSearch is
        // never searched.
        int id = R.id.onlineSearch;
        Button onlineSearch = ViewBindings.findChildViewById(rootView, id);
        if (onlineSearch != null) {
            id = R.id.tabela;
            RecyclerView tabela = ViewBindings.findChildViewById(rootView, id);
            if (tabela != null) {
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = R.id.txtSearch;
                    EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
                    if (txtSearch != null) {
                        // Throws ClassCastException if the layout's top element is not a
                        // LinearLayout.
                        return new ActivityPrintChitantaBinding((LinearLayout) rootView, onlineSearch,
                                tabela, toolbar, txtSearch);
                    }
                }
            }
        }
        // Only reached after a failed lookup, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
