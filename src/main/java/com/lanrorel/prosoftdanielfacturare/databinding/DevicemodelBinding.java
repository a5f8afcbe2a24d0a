/*
 * Binds the devicemodel layout. Under the root, bind looks up two TextViews and a Button, in the
 * order DeviceAddress, DeviceName, btnCheck. The root is cast to LinearLayout and used both as the
 * root and as llMain. If any lookup returns null, bind stops and throws a NullPointerException
 * naming that view's resource, so a returned binding always has all fields set.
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

public final class DevicemodelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Reprezintă variabila DeviceAddress.
     */
    @NonNull
    public final TextView DeviceAddress;

    /**
     * Reprezintă variabila DeviceName.
     */
    @NonNull
    public final TextView DeviceName;

    /**
     * Reprezintă variabila btnCheck.
     */
    @NonNull
    public final Button btnCheck;

    /**
     * Reprezintă variabila llMain; este chiar rădăcina layout-ului.
     */
    @NonNull
    public final LinearLayout llMain;

    /**
     * Private; bind supplies rootView and llMain as the same object.
     */
    private DevicemodelBinding(@NonNull LinearLayout rootView,
                               @NonNull TextView DeviceAddress,
                               @NonNull TextView DeviceName,
                               @NonNull Button btnCheck,
                               @NonNull LinearLayout llMain) {
        this.rootView = rootView;
        this.DeviceAddress = DeviceAddress;
        this.DeviceName = DeviceName;
        this.btnCheck = btnCheck;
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
     * Delegates with no parent and no attachment.
     */
    @NonNull
    public static DevicemodelBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static DevicemodelBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so root is this layout's top view rather than the
        // parent.
        View root = inflater.inflate(R.layout.devicemodel, parent, false);
        if (attachToParent) {
            // This branch needs a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Asocierea efectivă dintre obiectul View rădăcină (creat din XML) și clasa de Binding.
     * În această etapă, se face legătura între ID-urile definite în layout și variabilele publice de tip View.
     *
     * @param rootView View-ul rădăcină al layout-ului.
     * @return O instanță inițializată a clasei DevicemodelBinding.
     * @throws NullPointerException dacă oricare dintre ID-urile declarate lipsește din XML.
     */
    @NonNull
    public static DevicemodelBinding bind(@NonNull View rootView) {
        // id for missing required views
        int id = R.id.DeviceAddress;
        // id tracks the view being searched. Example: if DeviceName is found but btnCheck is
        // absent, id ends as R.id.btnCheck.
        TextView DeviceAddress = ViewBindings.findChildViewById(rootView, id);
        if (DeviceAddress != null) {
            id = R.id.DeviceName;
            TextView DeviceName = ViewBindings.findChildViewById(rootView, id);
            if (DeviceName != null) {
                id = R.id.btnCheck;
                Button btnCheck = ViewBindings.findChildViewById(rootView, id);
                if (btnCheck != null) {
                    // llMain is the root cast to LinearLayout; it is not looked up, since
                    // findChildViewById searches only descendants of the root.
                    LinearLayout llMain = (LinearLayout) rootView;
                    return new DevicemodelBinding((LinearLayout) rootView, DeviceAddress,
                            DeviceName, btnCheck, llMain);
                }
            }
        }
        // id names the view whose lookup returned null, so the message identifies it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
