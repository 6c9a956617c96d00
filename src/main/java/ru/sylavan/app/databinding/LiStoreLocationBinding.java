/*
 * Binds the store location layout but keeps only its ConstraintLayout root. bind confirms that
 * addressValue, mapContainer, mapView and titleAddress exist, in that order, and builds the
 * binding only when all four are present. None of them is exposed as a field.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.yandex.mapkit.mapview.MapView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiStoreLocationBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public LiStoreLocationBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static LiStoreLocationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaching only after inflation means bind always receives the layout root. addView needs a
     * non-null viewGroup.
     */
    public static LiStoreLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_store_location, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i follows the id under check. If mapView is missing, the message names mapView after
     * addressValue and mapContainer were found. The casts to MaterialCardView and MapView also
     * throw ClassCastException when a child has that id but another class.
     */
    public static LiStoreLocationBinding bind(View view) {
        int i = R.id.addressValue;
        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.addressValue)) != null) {
            i = R.id.mapContainer;
            if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.mapContainer)) != null) {
                i = R.id.mapView;
                if (((MapView) ViewBindings.findChildViewById(view, R.id.mapView)) != null) {
                    i = R.id.titleAddress;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.titleAddress)) != null) {
                        return new LiStoreLocationBinding((ConstraintLayout) view);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
