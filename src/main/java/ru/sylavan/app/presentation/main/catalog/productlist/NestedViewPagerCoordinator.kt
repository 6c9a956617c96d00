/*
 * A CoordinatorLayout that passes the end of a nested scroll to its default handling only for
 * targets tagged with the bound tag.
 */
package ru.sylavan.app.presentation.main.catalog.productlist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ru.sylavan.app.R

class NestedViewPagerCoordinator
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CoordinatorLayout(context, attrs, defStyleAttr) {
    private val boundTag = context.getString(R.string.product_list_coordinator_tag_bound)

    override fun onStopNestedScroll(target: View, type: Int) {
        // Untagged targets never reach super, so child behaviors get no stop callback from them.
        if (target.tag == boundTag) {
            super.onStopNestedScroll(target, type)
        }
    }
}
