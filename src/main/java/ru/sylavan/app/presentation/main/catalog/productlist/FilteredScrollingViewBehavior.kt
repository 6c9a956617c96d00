package ru.sylavan.app.presentation.main.catalog.productlist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import ru.sylavan.app.R

/**
 * Lets nested scrolls from untagged views, such as inner pagers, be accepted without the default
 * app bar checks.
 */
class FilteredScrollingViewBehavior @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppBarLayout.Behavior(context, attrs) {
    private val boundTag = context.getString(R.string.product_list_coordinator_tag_bound)

    // Only views tagged with the bound tag get the default handling; any other nested scroll is accepted as is
    override fun onStartNestedScroll(parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int): Boolean =
        if (target.tag == boundTag) {
            super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
        } else {
            true
        }
}
