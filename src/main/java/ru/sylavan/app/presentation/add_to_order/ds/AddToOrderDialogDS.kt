/*
 * Bottom sheet that lists the user's active orders so the cart's products can be added to one of
 * them. show creates the sheet and fills cartProducts, orders and the callback before showing it.
 * onViewCreated passes the orders to the view model and observes its result event, which runs the
 * callback when products were added and then closes the sheet. The Compose content observes the
 * view model's order list. It routes item clicks, confirm and dismiss through action objects that
 * hold this fragment.
 */
package ru.sylavan.app.presentation.add_to_order.ds

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import addtoorder.OrderDialogContent
import addtoorder.OrderIndexClickAction
import androidx.fragment.app.FragmentManager
import app.deeplink.AppError
import app.theme.AppPaddings
import theme.AppTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.shopping_list.Order
import ru.sylavan.app.extension.androidx.lifecycle.EventObserver
import ru.sylavan.app.presentation.add_to_order.AddToOrderDialogParameters
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.CartFragmentDS
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

/**
 * Offers the active orders the cart's products can be added to; the chosen order gets the
 * products and the cart is told which notifications came back.
 */
class AddToOrderDialogDS : BaseBottomSheetFragmentDS() {

    /**
     * The view model takes the parent cart fragment's view model as its parameter. The sheet must
     * therefore be a child of a CartFragmentDS, or the cast fails when the view model is first
     * accessed.
     */
    override val viewModel: AddToOrderViewModelDS by viewModel {
        parametersOf((requireParentFragment() as CartFragmentDS).viewModel)
    }

    override val screenId: EcomScreen = EcomScreen.CART_ADD_TO_EXISTING_ORDER

    /**
     * cartProducts, orders and onProductsAdded are filled only by show, before show(fm, tag) is
     * called. A sheet created any other way keeps these defaults: empty lists and a callback that
     * does nothing.
     */
    var cartProducts: List<LocalProduct> = emptyList()

    private var orders: ArrayList<Order> = ArrayList()

    private var onProductsAdded: (Collection<NotificationModel>) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the view model the orders given to show.
        viewModel.initArguments(orders)
        // A completed update hands its notifications to the cart; either way the dialog closes.
        viewModel.dismissDialogAndCartNotificationsEvent.observe(viewLifecycleOwner, EventObserver { (isAdded, notifications) ->
            if (isAdded) onProductsAdded(notifications)
            dismiss()
        })
    }

    @Composable
    override fun FragmentContent(
        isVisible: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // Starts from an empty persistent list until the view model's LiveData holds a value, so
        // no orders are drawn before then.
        val orders by viewModel.orders.observeAsState(persistentListOf())
        AppTheme(false) {
            // Each callback is an action object that holds this fragment. The confirm button's
            // enabled state comes from viewModel.isContinueButtonEnabled.
            AddToOrderScreen(
                enabled = viewModel.isContinueButtonEnabled,
                orders = orders,
                onItemClick = OrderUpdateAction(this),
                onConfirm = ContinueOrderAction(this),
                onDismiss = CancelOrderAction(this),
            )
        }
    }

    @Composable
    fun AddToOrderScreen(
        modifier: Modifier = Modifier,
        enabled: Boolean,
        orders: ImmutableList<Order>,
        onItemClick: (Order, Int) -> Unit,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        Column(modifier) {
            Text(
                text = stringResource(R.string.add_to_order),
                modifier = Modifier.padding(horizontal = AppPaddings.regular, vertical = AppPaddings.regular),
                style = AppTheme.typography.titleH2,
                color = AppTheme.colors.primaryBlack,
            )
            // OrderDialogContent draws the list and buttons. It gets this fragment together with
            // the orders, the handlers and the enabled flag.
            OrderDialogContent(orders, this@AddToOrderDialogDS, onItemClick, 0, enabled, onConfirm, onDismiss)
        }
    }

    /**
     * One active order: its receiving method, description and whether it is chosen; a disabled
     * order shows the info icon instead of the check.
     */
    @Composable
    fun ActiveOrderItem(
        order: Order,
        index: Int,
        modifier: Modifier = Modifier,
        onItemClick: (Order, Int) -> Unit,
    ) {
        // This is null for a delivery method with no matching receiving method, and then no method
        // icon is drawn.
        val receivingMethod = SelectedReceivingMethod.getSelectedReceivingMethod(order.deliveryMethod)
        // A click passes both the order and its index to onItemClick through
        // OrderIndexClickAction.
        Column(modifier.clickable(onClick = OrderIndexClickAction(onItemClick, order, index))) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppPaddings.regular, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                receivingMethod?.buyMethodIconTransparent?.let {
                    Icon(
                        painterResource(it),
                        null,
                        modifier = Modifier.size(24.dp),
                        tint = if (order.isDisabled) AppTheme.colors.regularGrey else AppTheme.colors.primaryBlack,
                    )
                }
                Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                    Text(order.description, style = AppTheme.typography.bodyB1, color = AppTheme.colors.primaryBlack)
                    Text(order.additionalDescription, style = AppTheme.typography.bodyB2, color = AppTheme.colors.regularGrey)
                }
                // A disabled order shows the info icon even when it is applied. The check appears
                // only for an enabled order that is applied, and other orders show neither icon.
                if (order.isDisabled) {
                    Icon(painterResource(R.drawable.ic_info), null, tint = AppTheme.colors.regularGrey)
                } else if (order.applied) {
                    Icon(painterResource(R.drawable.ic_check), null, tint = AppTheme.colors.regularOrange)
                }
            }
            // The divider is inset at the start, in line with the row's horizontal padding.
            Divider(Modifier.fillMaxWidth().padding(start = AppPaddings.regular), color = AppTheme.colors.primaryLightGrey)
        }
    }

    companion object {
        /**
         * Opens the sheet after setting the products, orders and callback, so onViewCreated sees
         * them; the tag defaults to the class name.
         */
        fun show(
            parameters: AddToOrderDialogParameters,
            fm: FragmentManager,
            onProductsAdded: (Collection<NotificationModel>) -> Unit,
            tag: String = AddToOrderDialogDS::class.java.name,
        ) {
            AddToOrderDialogDS().apply {
                cartProducts = parameters.products
                orders = parameters.orders
                this.onProductsAdded = onProductsAdded
            }.show(fm, tag)
        }
    }
}
