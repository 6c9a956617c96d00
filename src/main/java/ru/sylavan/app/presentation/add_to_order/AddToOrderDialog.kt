/*
 * Bottom sheet that lets the user pick one of their active orders and add the current cart
 * products to it. The companion show() creates the dialog and hands it the products, an error
 * callback and a scroll-hidden analytics hook. onViewCreated then asks AddToOrderViewModel to load
 * the active orders and fills the list as they arrive. On the continue button it stores the chosen
 * order in the activity view model and asks the view model to merge the products into that order.
 * The sheet closes on the view model's dismiss event, or once the intercepted add error has been
 * handled.
 */
package ru.sylavan.app.presentation.add_to_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.ORDER_ALREADY_START_CANCEL
import ru.sylavan.app.domain.model.ORDER_ALREADY_START_CONTINUE
import ru.sylavan.app.domain.model.ORDER_ALREDY_START
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.dialog.BaseScrollHiddenBottomSheetDialogFragment
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.snackbar.LinkNavigationParams

class AddToOrderDialog : BaseScrollHiddenBottomSheetDialogFragment() {

    /**
     * Left public because the scroll-hidden callback set in show() calls it from the companion.
     */
    val viewModel: AddToOrderViewModel by viewModel()

    private val appViewModel: AppActivityViewModel by activityViewModel()
    private val bottomNavViewModel: BottomNavViewModel by activityViewModel()
    private val appNavigator: AppNavigator by inject()

    lateinit var adapter: ActiveOrdersAdapter

    /**
     * Set by show(); if the dialog is created another way it stays empty, and the update then
     * sends only the order's own products.
     */
    var cartProducts: List<LocalProduct> = ArrayList()

    private var errorCallback: (() -> Unit)? = null

    companion object {
        fun show(
            fm: FragmentManager,
            tag: String = AddToOrderDialog::class.java.name,
            products: List<LocalProduct>,
            errorEvent: () -> Unit
        ) {
            val dialog = AddToOrderDialog()
            // show() commits the fragment transaction asynchronously, so the fields assigned below
            // are in place before the dialog's view is created.
            dialog.show(fm, tag)
            dialog.cartProducts = products
            dialog.errorCallback = errorEvent
            dialog.scrollHiddenCallback = {
                dialog.viewModel.trackAddToOrderDialogEvent(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.add_to_order_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.start()

        view.findViewById<MaterialButton>(R.id.cancel)!!.setOnClickListener {
            viewModel.trackAddToOrderDialogEvent(ORDER_ALREADY_START_CANCEL)
            dismiss()
        }

        view.findViewById<MaterialButton>(R.id.continueButton)!!.setOnClickListener {
            viewModel.trackAddToOrderDialogEvent(ORDER_ALREADY_START_CONTINUE)

            // Stores the id of the selected order, or of the first order when nothing is selected;
            // if the orders are not loaded yet or the id is null, the click does nothing further.
            appViewModel.activeOrderStore(viewModel.activeOrders.value?.get(
                viewModel.selectedOrderPosition ?: 0
            )?.id ?: return@setOnClickListener)

            // The update itself runs only when a row has been selected, using that order's id and
            // the cart products passed to show().
            viewModel.tryToUpdateProducts(
                viewModel.activeOrders.value?.get(
                    viewModel.selectedOrderPosition ?: return@setOnClickListener
                )?.id ?: return@setOnClickListener, cartProducts
            )
        }

        viewModel.activeOrders.observeSafe(this.viewLifecycleOwner) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }

        viewModel.dismissDialogEvent.observe(this.viewLifecycleOwner) {
            dismiss()
        }

        requireView().findViewById<View>(R.id.coordinator)!!.let { coordinatorLayoutView ->
            val errorView = SnackbarErrorView(childFragmentManager, coordinatorLayoutView, bottomNavViewModel = bottomNavViewModel)
            val errorHandler = object : ErrorHandler(appViewModel, errorView, navParams = LinkNavigationParams(
                activity = requireActivity(), previousScreen = EcomScreen.CART, appNavigator = appNavigator,
                childFragmentManager = childFragmentManager, appViewModel = appViewModel)) {

                // Only this error key is intercepted by the override below.
                override fun keysToIntercept(): Collection<String> = listOf(
                    "unsuccessfully_added_items_to_order"
                )

                override fun handleErrorCode(errorKey: String, error: NotificationModel) {
                    // After the base handling, the caller is told through errorCallback and the
                    // sheet closes, so the caller can react to the failed add.
                    super.handleErrorCode(errorKey, error)
                    errorCallback?.invoke()
                    dismiss()
                }
            }
            viewModel.error.observeSafe(this.viewLifecycleOwner, errorHandler::onChanged)
        }

        adapter = ActiveOrdersAdapter { order, position ->
            viewModel.trackAddToOrderDialogEvent(ORDER_ALREDY_START)
            requireView().findViewById<RecyclerView>(R.id.activeOrdersRecycler)!!.adapter = adapter
            // The tapped row's position is the value the continue button reads later.
            viewModel.selectedOrderPosition = position
        }

        requireView().findViewById<RecyclerView>(R.id.activeOrdersRecycler)!!.layoutManager =
            LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.activeOrdersRecycler)!!.adapter = adapter

        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
