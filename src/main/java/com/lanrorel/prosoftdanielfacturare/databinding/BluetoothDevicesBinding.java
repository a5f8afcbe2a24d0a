/*
 * Binds the bluetooth_devices layout. bind finds a Button and three TextViews under the root, and
 * reuses the root itself as llMain, so getRoot() and llMain refer to the same LinearLayout.
 * Lookups go btnDelete, txtDenMat, txtDetalii, valori. The first missing one stops the chain, and
 * its resource name is thrown in a NullPointerException. The root must be a LinearLayout for the
 * cast to succeed.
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

public final class BluetoothDevicesBinding implements ViewBinding {

    /**
     * Same object as llMain, since bind passes the root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Buton pentru ștergere.
     */
    @NonNull
    public final Button btnDelete;

    /**
     * Layout-ul principal; este chiar rădăcina layout-ului.
     */
    @NonNull
    public final LinearLayout llMain;

    /**
     * Variabila este declarată 'public final' pentru acces direct și sigur la View.
     */
    @NonNull
    public final TextView txtDenMat;

    /**
     * Variabila este declarată 'public final' pentru acces direct și sigur la View.
     */
    @NonNull
    public final TextView txtDetalii;

    /**
     * Variabila este declarată 'public final' pentru acces direct și sigur la View.
     */
    @NonNull
    public final TextView valori;

    /**
     * bind passes one object as both rootView and llMain, so the two fields always hold the same
     * view.
     */
    private BluetoothDevicesBinding(@NonNull LinearLayout rootView,
                                    @NonNull Button btnDelete,
                                    @NonNull LinearLayout llMain,
                                    @NonNull TextView txtDenMat,
                                    @NonNull TextView txtDetalii,
                                    @NonNull TextView valori) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.llMain = llMain;
        this.txtDenMat = txtDenMat;
        this.txtDetalii = txtDetalii;
        this.valori = valori;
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

    @NonNull
    public static BluetoothDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    /**
     * Umflează layout-ul și execută operația de legare (bind).
     *
     * @param inflater LayoutInflater-ul pentru umflarea layout-ului.
     * @param parent ViewGroup-ul părinte unde layout-ul va fi inclus.
     * @param attachToParent Specifică dacă layout-ul atribuit trebuie atașat ViewGroup-ului.
     * @return Conectorul inițializat.
     */
    @NonNull
    public static BluetoothDevicesBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as this layout's own top view, which bind casts and stores
        // as both rootView and llMain.
        View root = inflater.inflate(R.layout.bluetooth_devices, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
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
    public static BluetoothDevicesBinding bind(@NonNull View rootView) {
        // id for missing required views
        int id = R.id.btnDelete;
        Button btnDelete = ViewBindings.findChildViewById(rootView, id);
        if (btnDelete != null) {
            // llMain is the root itself, taken by a cast rather than a lookup, because
            // ViewBindings.findChildViewById searches only the root's descendants. The cast runs
            // only after btnDelete is found, so a non-LinearLayout root fails only once that
            // lookup has passed.
            LinearLayout llMain = (LinearLayout) rootView;
            id = R.id.txtDenMat;
            TextView txtDenMat = ViewBindings.findChildViewById(rootView, id);
            if (txtDenMat != null) {
                id = R.id.txtDetalii;
                TextView txtDetalii = ViewBindings.findChildViewById(rootView, id);
                if (txtDetalii != null) {
                    id = R.id.valori;
                    TextView valori = ViewBindings.findChildViewById(rootView, id);
                    if (valori != null) {
                        // llMain is passed twice, as the root and as the llMain field.
                        return new BluetoothDevicesBinding(llMain, btnDelete, llMain,
                                txtDenMat, txtDetalii, valori);
                    }
                }
            }
        }
        // id holds the last ID assigned before a null lookup. Example: a missing txtDetalii yields
        // that view's resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
