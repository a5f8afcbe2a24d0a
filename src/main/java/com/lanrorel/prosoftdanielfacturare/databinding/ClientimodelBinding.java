/*
 * Binds the clientimodel layout. inflate creates the view tree and bind looks up two TextViews and
 * a Button under the root, in the order Nume, btnCheck, contract_cif. The root is cast to
 * LinearLayout and stored twice, as the root and as llMain. If a lookup fails, no binding is
 * built, and a NullPointerException names the missing view's resource.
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

import com.lanrorel.prosoftdanielfacturare.R;

public final class ClientimodelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Textul care va afișa numele clientului.
     */
    @NonNull
    public final TextView Nume;

    /**
     * Buton pentru confirmarea selecției unui client.
     */
    @NonNull
    public final Button btnCheck;

    /**
     * Textul asociat ID-ului contract_cif.
     */
    @NonNull
    public final TextView contractCif;

    /**
     * Layout-ul principal; este chiar rădăcina layout-ului.
     */
    @NonNull
    public final LinearLayout llMain;

    /**
     * Private; only bind calls it, passing the same root object for rootView and llMain.
     */
    private ClientimodelBinding(@NonNull LinearLayout rootView,
                                @NonNull TextView Nume,
                                @NonNull Button btnCheck,
                                @NonNull TextView contractCif,
                                @NonNull LinearLayout llMain) {
        this.rootView = rootView;
        this.Nume = Nume;
        this.btnCheck = btnCheck;
        this.contractCif = contractCif;
        this.llMain = llMain;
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
     * Delegates with a null parent and attachToParent false, leaving placement of getRoot() to the
     * caller.
     */
    @NonNull
    public static ClientimodelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Umflează layout-ul modelului de client și execută operația de legare (bind).
     *
     * @param inflater       LayoutInflater-ul pentru generarea view-urilor din XML.
     * @param parent         ViewGroup-ul părinte.
     * @param attachToParent Specifică dacă layout-ul atribuit trebuie atașat ViewGroup-ului.
     * @return Instanța de binding pentru modelul de client.
     */
    @NonNull
    public static ClientimodelBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the layout's own top view, which bind needs; a given
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.clientimodel, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Asocierea efectivă dintre obiectul View rădăcină (creat din XML) și clasa de Binding.
     * În această etapă, se face legătura între ID-urile definite în layout și variabilele publice de tip View.
     *
     * @param rootView View-ul rădăcină al layout-ului.
     * @return O instanță inițializată a clasei ClientimodelBinding.
     * @throws NullPointerException dacă oricare dintre ID-urile declarate lipsește din XML.
     */
    @NonNull
    public static ClientimodelBinding bind(@NonNull View rootView) {
        // id for missing required views
        int id = R.id.Nume;
        // Each lookup runs only after the previous one succeeded, and id is set before it.
        // Example: a missing btnCheck leaves id at R.id.btnCheck and skips the contract_cif
        // lookup.
        TextView Nume = ViewBindings.findChildViewById(rootView, id);
        if (Nume != null) {
            id = R.id.btnCheck;
            Button btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck != null) {
                // The XML ID is contract_cif while the field is contractCif, so a failure reports
                // the contract_cif resource name.
                id = R.id.contract_cif;
                TextView contractCif = ViewBindings.findChildViewById(rootView, id);
                if (contractCif != null) {
                    // The root itself serves as llMain; it is not searched for, because
                    // findChildViewById looks only below the root.
                    LinearLayout llMain = (LinearLayout) rootView;
                    return new ClientimodelBinding((LinearLayout) rootView, Nume, btnCheck,
                            contractCif, llMain);
                }
            }
        }
        // Reached only after a failed lookup, with id naming the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
