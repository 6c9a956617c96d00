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
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.ErrorBean
import ru.sylavan.app.domain.model.EventsBottomSheet
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.dialog.BaseScrollHiddenBottomSheetDialogFragment
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView

class AddToOrderDialog : BaseScrollHiddenBottomSheetDialogFragment() {

    val viewModel: AddToOrderViewModel by viewModel()

    private val appViewModel: AppActivityViewModel by activityViewModel()

    lateinit var adapter: ActiveOrdersAdapter

    var cartProducts: List<LocalProduct> = ArrayList()

    private var errorCallback: (() -> Unit)? = null

    companion object {
        fun show(
            fm: FragmentManager,
            tag: String = AddToOrderDialog::class.java.name,
            products: List<LocalProduct>,
            errorEvent: () -> Unit
        ) {
            // The dialog is shown before its fields are set; they are assigned right after show()
            // returns, before onViewCreated reads them.
            val dialog = AddToOrderDialog()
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

        // Cancel tracks its analytics event before dismissing.
        view.findViewById<MaterialButton>(R.id.cancel)!!.setOnClickListener {
            viewModel.trackAddToOrderDialogEvent(EventsBottomSheet.CANCEL_BUTTON.value)
            dismiss()
        }

        view.findViewById<MaterialButton>(R.id.continueButton)!!.setOnClickListener {
            viewModel.trackAddToOrderDialogEvent(EventsBottomSheet.APPROVED.value)

            // With no selection this stores the first active order's id; the update below returns
            // instead, so a store can happen without an update.
            appViewModel.activeOrderStore(viewModel.activeOrders.value?.get(
                viewModel.selectedOrderPosition ?: 0
            )?.id ?: return@setOnClickListener)

            // Nothing is updated until the user picks an order, or if the orders list has not
            // loaded.
            viewModel.tryToUpdateProducts(
                viewModel.activeOrders.value?.get(
                    viewModel.selectedOrderPosition ?: return@setOnClickListener
                )?.id ?: return@setOnClickListener, cartProducts
            )
        }

        // Orders arrive from start() asynchronously; the adapter is assigned later in this method,
        // before the load can finish on the main thread.
        viewModel.activeOrders.observeSafe(this.viewLifecycleOwner) {
            adapter.addItems(it)
        }

        viewModel.dismissDialogEvent.observe(this.viewLifecycleOwner) {
            dismiss()
        }

        requireView().findViewById<View>(R.id.coordinator).let { coordinatorLayoutView ->
            val errorView = SnackbarErrorView(childFragmentManager, coordinatorLayoutView)
            // Only the "unsuccessfully_added_items_to_order" key gets extra handling: after the
            // default handling, the caller's error callback runs and the dialog closes.
            val errorHandler = object : ErrorHandler(errorView) {

                override fun keysToIntercept(): Collection<String> = listOf(
                    "unsuccessfully_added_items_to_order"
                )

                override fun handleErrorCode(errorKey: String, error: ErrorBean) {
                    super.handleErrorCode(errorKey, error)
                    errorCallback?.invoke()
                    dismiss()
                }
            }
            viewModel.error.observeSafe(this.viewLifecycleOwner, errorHandler::handleError)
        }

        // Each tap reattaches the adapter to the recycler and records the tapped position for the
        // continue button.
        adapter = ActiveOrdersAdapter { position, order ->
            viewModel.trackAddToOrderDialogEvent(EventsBottomSheet.ORDER.value)
            requireView().findViewById<RecyclerView>(R.id.activeOrdersRecycler)!!.adapter = adapter
            viewModel.selectedOrderPosition = position
        }

        requireView().findViewById<RecyclerView>(R.id.activeOrdersRecycler)!!.layoutManager =
            LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.activeOrdersRecycler)!!.adapter = adapter

        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
