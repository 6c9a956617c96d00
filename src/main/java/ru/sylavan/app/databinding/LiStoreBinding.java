/*
 * Binds one store list item: a ConstraintLayout root exposing a distance icon and distance text,
 * two plain separator views, the store address and name, and an AvailabilityView for the store
 * status. bind resolves all seven children in a fixed order and keeps every one in a field. Both
 * inflate overloads end in bind, and the one-argument overload always produces a detached view.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.AvailabilityView;

import androidx.viewbinding.ViewBinding;

public final class LiStoreBinding implements ViewBinding {
    public final AppCompatImageView distanceIcon;
    public final AppCompatTextView distanceToStore;
    public final ConstraintLayout rootView;
    public final View separator;
    public final View separator2;
    public final AppCompatTextView storeAddress;
    public final AppCompatTextView storeName;
    public final AvailabilityView storeStatus;

    /**
     * Arguments are assigned to fields one to one in the order given. separator and separator2 are
     * held as plain View, so callers get only View methods on them without a cast.
     */
    public LiStoreBinding(ConstraintLayout rootView, AppCompatImageView distanceIcon, AppCompatTextView distanceToStore, View separator, View separator2, AppCompatTextView storeAddress, AppCompatTextView storeName, AvailabilityView storeStatus) {
        this.rootView = rootView;
        this.distanceIcon = distanceIcon;
        this.distanceToStore = distanceToStore;
        this.separator = separator;
        this.separator2 = separator2;
        this.storeAddress = storeAddress;
        this.storeName = storeName;
        this.storeStatus = storeStatus;
    }

    public static LiStoreBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation always passes false for attachment, so bind receives the item root itself.
     * Attaching afterwards with addView keeps that result and needs a non-null viewGroup.
     */
    public static LiStoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.li_store, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LiStoreBinding bind(View view) {
        // i is reassigned before each of the seven lookups: distanceIcon, distanceToStore,
        // separator, separator2, storeAddress, storeName, storeStatus. A layout missing only
        // storeName, for example, passes five lookups and throws with the storeName resource name.
        int i = R.id.distanceIcon;
        AppCompatImageView distanceIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.distanceIcon);
        if (distanceIcon != null) {
            i = R.id.distanceToStore;
            AppCompatTextView distanceToStore = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.distanceToStore);
            if (distanceToStore != null) {
                i = R.id.separator;
                View separator = ViewBindings.findChildViewById(view, R.id.separator);
                if (separator != null) {
                    i = R.id.separator2;
                    View separator2 = ViewBindings.findChildViewById(view, R.id.separator2);
                    if (separator2 != null) {
                        i = R.id.storeAddress;
                        AppCompatTextView storeAddress = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.storeAddress);
                        if (storeAddress != null) {
                            i = R.id.storeName;
                            AppCompatTextView storeName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.storeName);
                            if (storeName != null) {
                                i = R.id.storeStatus;
                                // storeStatus is cast to AvailabilityView, so a view with that id
                                // but another class fails with ClassCastException instead of the
                                // missing-view error.
                                AvailabilityView storeStatus = (AvailabilityView) ViewBindings.findChildViewById(view, R.id.storeStatus);
                                if (storeStatus != null) {
                                    return new LiStoreBinding((ConstraintLayout) view, distanceIcon, distanceToStore, separator, separator2, storeAddress, storeName, storeStatus);
                                }
                            }
                        }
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
