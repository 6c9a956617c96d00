/*
 * Serves two unrelated callbacks, chosen by kind. Kind 0 turns an integer state into a
 * vertical-only offset, and any other kind applies a list of grouped operations to an
 * OperationsFragment. The type of target depends on kind, so a mismatched pair fails with a
 * ClassCastException.
 */
package storescreen

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntOffset
import androidx.core.view.isVisible
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.syvidor.operations.OperationsFragment
import ru.sylavan.app.presentation.syvidor.operations.adapter.UIGroupingData
import ru.sylavan.app.presentation.stores.store.ds.`_access$StoreScreen_OXq4TMU$lambda$5`

class OffsetOrGroupingLambda(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(a: Any): Any = when (kind) {
        0 -> {
            // Only y moves, and its value is read from the state through the access function each
            // time the lambda runs.
            IntOffset(
                x = 0,
                y = `_access$StoreScreen_OXq4TMU$lambda$5`(target as MutableIntState),
            )
        }
        else -> {
            val groups = a as List<*>
            val fragment = target as OperationsFragment
            // Counts the order, gm and non-check entries across all groups. For example, two
            // groups holding 3 and 0 entries give 3, which keeps swipeToRefresh visible.
            var resultCount = 0
            @Suppress("UNCHECKED_CAST")
            for (g in (groups as List<UIGroupingData>)) {
                resultCount += g.data.orderData.size
                resultCount += g.data.gmData.size
                resultCount += g.data.nonCheckData.size
            }
            fragment.binding.mainRecycler.swipeToRefresh.isVisible = resultCount != 0
            fragment.binding.emptyFilteredView.visibleOrGone(groups.isEmpty())
            fragment.binding.emptyFilteredView.bindIcon(R.drawable.ic_empty_basket)
            val controller = fragment.controller
            // The controller gets its progress flag and operations before buildList is called.
            controller.setNeedShowProgress(false)
            controller.setOperations(groups)
            controller.buildList()
            Unit
        }
    }
}
