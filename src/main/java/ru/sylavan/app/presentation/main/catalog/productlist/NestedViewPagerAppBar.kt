/*
 * An AppBarLayout whose coordinator behavior is a FilteredScrollingViewBehavior, so nested scrolls
 * from untagged views are still accepted.
 */
package ru.sylavan.app.presentation.main.catalog.productlist

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class NestedViewPagerAppBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppBarLayout(context, attrs, defStyleAttr) {
    /**
     * Builds a new behavior instance on each call.
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> =
        FilteredScrollingViewBehavior(context)
}
