/*
 * Binds a layout whose root is itself a RecyclerView, with no child lookups. bind casts the view
 * and stores the same instance as both rootView and recyclerView.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class SimpleHorizontalRecyclerViewBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView recyclerView;

    public SimpleHorizontalRecyclerViewBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RecyclerView getRoot() {
        return this.rootView;
    }

    public static SimpleHorizontalRecyclerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleHorizontalRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only. Attaching happens below, when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.simple_horizontal_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SimpleHorizontalRecyclerViewBinding bind(View rootView) {
        // The null guard is the only check because no children are searched. A root of another
        // class fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new SimpleHorizontalRecyclerViewBinding(recyclerView, recyclerView);
    }
}
