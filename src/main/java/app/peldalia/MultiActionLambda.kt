package app.peldalia

import androidx.navigation.fragment.findNavController
import ru.sylavan.app.R
import androidx.compose.runtime.MutableState
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.model.ShortStoreItem
import ru.sylavan.app.presentation.model.toStore
import ru.sylavan.app.presentation.order.order_change_products.OrderUpdateProductsFragment

/**
 * The kind value picks the branch and fixes the runtime type of the receiver: 0 needs a
 * PeldaLiaFragment, 1 a MutableState of String, and any other value an
 * OrderUpdateProductsFragment.
 */
class MultiActionLambda(
    private val receiver: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val shortStore = argument as ShortStoreItem
                shortStore.toStore().also {
                    // The dontChange flag is set before the store is published to selectedPvz, so
                    // observers of that value already see it.
                    it.dontChange = true
                }.also { (receiver as PeldaLiaFragment).viewModel.selectedPvz.value = it }
                    .also { (receiver as PeldaLiaFragment).viewModel.onContinueClicked(false) }

                // The flag is cleared only after the continue call, so that call still runs with
                // the value it had.
                if (shortStore.fromSelectPurchaseMethod == true) {
                    shortStore.fromSelectPurchaseMethod = false
                }
            }
            1 -> (receiver as MutableState<String>).value = (argument as String)
            else -> (receiver as OrderUpdateProductsFragment).apply {
                // Back to the order detail, which shows the notifications (over the parameters screen when it led here)
                findNavController().popBackStack(R.id.online_order_detail_fragment, false)
                updateOrderViewModel.showNotificationsInOrderDetailFragment(argument as Collection<Nothing>)
            }
        }
    }

}
