/*
 * Binds layout_list, whose root is a single TextView. bind casts the root once and stores it both
 * as the root and as tv, so getRoot() and tv are the same object. There are no child lookups, so
 * bind fails only on a null root or a root of another type.
 */
package com.lanrorel.prosoftdanielfacturare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrorel.prosoftdanielfacturare.R;

/**
 * Clasa de tip ViewBinding pentru layout-ul listei ({@code layout_list.xml}).
 * Reprezintă un element vizual de tip TextView.
 */
public final class LayoutListBinding implements ViewBinding {

    /**
     * Reprezintă rădăcina layout-ului, care este chiar TextView-ul.
     */
    @NonNull private final TextView rootView;

    /**
     * TextView-ul principal din cadrul listei; același View ca rădăcina.
     */
    @NonNull
    public final TextView tv;

    /**
     * bind passes the same TextView for both parameters.
     */
    private LayoutListBinding(@NonNull TextView rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    /**
     * Returnează rădăcina layout-ului.
     * Implementează metoda getRoot() din interfața {@link ViewBinding}, care este esențială
     * pentru a oferi acces la structura UI inițială.
     *
     * @return View-ul rădăcină al listei.
     */
    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Metoda utilitară pentru crearea View-ului.
     * @param inflater LayoutInflater-ul utilizat pentru inflarea layout-ului.
     * @return Instanța inițializată.
     */
    @NonNull
    public static LayoutListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true,
     * in which case parent must be non-null.
     */
    @NonNull
    public static LayoutListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Validează mapările XML -> Java.
     *
     * @param rootView View-ul rădăcină al layout-ului.
     * @return Instanța inițializată a clasei LayoutListBinding.
     * @throws NullPointerException dacă View-ul rădăcină lipsește sau este null.
     */
    @NonNull
    public static LayoutListBinding bind(@NonNull View rootView) {
        // Casting null would not throw, so this check keeps a null root from producing a binding
        // with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a TextView.
        TextView tv = (TextView) rootView;
        return new LayoutListBinding((TextView) rootView, tv);
    }
}
