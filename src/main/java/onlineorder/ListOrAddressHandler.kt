/*
 * Acts as one callback whose value type depends on kind; each call casts fragment and value, so
 * kind 0 needs an OnlineOrderDetailFragment and other kinds a PeldaLiaFragment, else
 * ClassCastException.
 */
package onlineorder

import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineOrderItem

// kind 0 feeds the online order list, any other kind selects a saved address
internal class ListOrAddressHandler(private val kind: Int, private val fragment: BaseFragment<*>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A null list is skipped, leaving the adapter's items as they were.
            0 -> (value as List<OnlineOrderItem>?)?.let { (fragment as OnlineOrderDetailFragment).adapter.setItems(it) }
            else -> (value as Pair<Address, Double?>).run {
                (fragment as PeldaLiaFragment)
                    .viewModel.savedAddressSelected(first, second)
            }
        }
    }
}
