/*
 * Binds the w_point_list_titleless layout, a LinearLayout holding a ViewPager2 and a TabLayout, as
 * a ViewBinding. inflate creates the tree, and bind checks the pager first and then the tabs. It
 * constructs the binding only when both exist and otherwise throws NullPointerException naming the
 * missing ID.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.sylavan.app.R;

public final class WPointListTitlelessBinding implements ViewBinding {
    public final LinearLayout rootView;

    public WPointListTitlelessBinding(LinearLayout linearLayout, ViewPager2 viewPager2, TabLayout tabLayout) {
        this.rootView = linearLayout;
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static WPointListTitlelessBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static WPointListTitlelessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps bind working on the layout root; a non-null parent still supplies
        // layout params, and addView runs below only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.w_point_list_titleless, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WPointListTitlelessBinding bind(View view) {
        // With both views missing, the error names pager, because the tabs lookup is reached only
        // after the pager is found.
        int id = R.id.pager;
        ViewPager2 viewPager2 = (ViewPager2) view.findViewById(R.id.pager);
        if (viewPager2 != null) {
            id = R.id.tabs;
            TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
            if (tabLayout != null) {
                // The root cast needs the layout root to be a LinearLayout; another type throws
                // ClassCastException here.
                return new WPointListTitlelessBinding((LinearLayout) view, viewPager2, tabLayout);
            }
        }
        // id holds whichever lookup failed last, either R.id.pager or R.id.tabs, and
        // getResourceName turns it into the name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
