/*
 * Shows a bottom sheet where the user picks a date and a time slot for an order. On view creation
 * it asks the activity-scoped OrderFlowViewModel for slots and shows a loading view. When the
 * slots arrive, it copies their dateTimeSlots into the fragment's own OrderDateTimeViewModel,
 * whose LiveData feed the date and time adapters. Taps on either list only record positions in
 * that fragment view model, and Continue closes the sheet once both are set. Load errors go
 * through setupDualErrorHandling with a retry, and the shared slots value is cleared on destroy so
 * the next opening starts without slots.
 */
package ru.sylavan.app.presentation.order.order_date_time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import ru.sylavan.app.presentation.widget.InfoView
import ru.sylavan.app.presentation.widget.StandardLoadingView

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.sylavan.app.R
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.presentation.order.order_date_time.adapters.OrderDateAdapter
import ru.sylavan.app.presentation.order.order_date_time.adapters.OrderTimeAdapter
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

class OrderDateTimeBottomSheetFragment : BaseBottomSheetFragment() {

    companion object {
        /**
         * Creates a new sheet, stores the optional callback on it and shows it under the given
         * tag, which defaults to the class name.
         */
        fun show(
            fm: FragmentManager,
            onErrorEvent: ((Unit) -> Unit)? = null,
            tag: String = OrderDateTimeBottomSheetFragment::class.java.name,
        ) {
            OrderDateTimeBottomSheetFragment().apply {
                this.onErrorEvent = onErrorEvent
            }.show(fm, tag)
        }
    }

    /**
     * Activity-scoped, so the loaded slots and the dismiss event are shared with the rest of the
     * order flow.
     */
    val viewModel: OrderFlowViewModel by activityViewModel()
    /**
     * Scoped to this fragment, so both selected positions start as null each time a new sheet is
     * created.
     */
    private val orderDateTimeViewModel: OrderDateTimeViewModel by viewModel()
    private val appActivityViewModel: AppActivityViewModel by activityViewModel()
    private var onErrorEvent: ((Unit) -> Unit)? = null
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dateAdapter: OrderDateAdapter
    lateinit var timeAdapter: OrderTimeAdapter
    private var snackbar: Snackbar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fr_order_date_time, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared slots to null, which is also what the isFullscreenHanding lambda below
        // checks, so a later sheet treats the slots as not loaded until they arrive again.
        viewModel.timeSlotsLiveData.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A date tap only stores its position; nothing here reloads or filters the time list.
        dateAdapter = OrderDateAdapter { _, position ->
            orderDateTimeViewModel.selectedDateSlotPosition = position
        }
        // The second lambda passes the slot's informer text, or "" when the informer or its text
        // is null, which hides the banner.
        timeAdapter = OrderTimeAdapter(
            { _, position -> orderDateTimeViewModel.selectedTimeSlotPosition = position },
            { slot -> setNotificationView(slot.informer?.text.orEmpty()) },
        )

        orderDateRecyclerView.adapter = dateAdapter
        orderTimeRecyclerView.adapter = timeAdapter

        // The shared view model can close this sheet by sending dismissErrorFragmentEvent.
        viewModel.dismissErrorFragmentEvent.observe(viewLifecycleOwner, Observer { dismiss() })
        // The context is read once, so later changes to it do not update the title. If it is null,
        // or the method is neither delivery nor pick-up, the layout's default title stays.
        val lkContext = appActivityViewModel.sharedLkContext.value
        lkContext?.apply {
            when {
                this.selectedPurchaseMethod == SelectedReceivingMethod.DELIVERY.code ->
                    textView20.setText(R.string.delivery_date_time)

                this.selectedPurchaseMethod == SelectedReceivingMethod.PICK_UP.code ->
                    textView20.setText(R.string.pick_up_date_time)
            }
        }

        // Hides the loading view and forwards the date slots into the fragment view model, which
        // triggers the date observer below.
        viewModel.timeSlotsLiveData.observeSafe(viewLifecycleOwner) { slots ->
            orderDateTimeLoadingView.visibility = View.GONE
            orderDateTimeViewModel.dateSlotsLiveData.value = slots.dateTimeSlots
        }
        orderDateTimeViewModel.dateSlotsLiveData.observe(viewLifecycleOwner, Observer { slots ->
            dateAdapter.items = slots
            // The whole list is replaced, so every row is rebound.
            dateAdapter.notifyDataSetChanged()
        })
        orderDateTimeViewModel.timeSlotsLiveData.observe(viewLifecycleOwner, Observer { slots ->
            timeAdapter.items = slots
            timeAdapter.notifyDataSetChanged()
        })

        // Shown before the request; only the slots observer above hides it again.
        orderDateTimeLoadingView.visibility = View.VISIBLE
        viewModel.getOrderTimeSlots()
        backNavigationButton.setOnClickListener { dismiss() }
        continueButton.setOnClickListener {
            // Both a date and a time position must be non-null; otherwise the tap does nothing and
            // the sheet stays open.
            if (orderDateTimeViewModel.timeSlotChosen()) {
                dismiss()
            }
        }
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The retry action requests the slots again, and the lambda reports true only while the
        // shared slots value is null, for example before the first load succeeds or after
        // onDestroy's reset.
        setupDualErrorHandling(
            infoView = orderDateTimeInfoView,
            viewForSnack = dateTimeRootLayout,
            buttonClickListener = { viewModel.getOrderTimeSlots() },
            isFullscreenHanding = { viewModel.timeSlotsLiveData.value == null },
            viewModel = viewModel,
        )
    }

    /**
     * Empty text hides the banner but leaves the previous text in the view, and non-empty text
     * replaces it and shows the banner.
     */
    private fun setNotificationView(text: String) {
        if (text.isNotEmpty()) {
            orangeNotificationText.text = text
        }
        notificationLayout.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
    }

}

// The views of fr_order_date_time, looked up by id
private val OrderDateTimeBottomSheetFragment.orderDateRecyclerView get() = requireView().findViewById<RecyclerView>(R.id.orderDateRecyclerView)!!
/**
 * Each access calls findViewById again; requireView throws when the fragment has no view, and !!
 * throws when the layout lacks the id.
 */
private val OrderDateTimeBottomSheetFragment.orderTimeRecyclerView get() = requireView().findViewById<RecyclerView>(R.id.orderTimeRecyclerView)!!
private val OrderDateTimeBottomSheetFragment.textView20 get() = requireView().findViewById<AppCompatTextView>(R.id.textView20)!!
private val OrderDateTimeBottomSheetFragment.orderDateTimeLoadingView get() = requireView().findViewById<StandardLoadingView>(R.id.orderDateTimeLoadingView)!!
private val OrderDateTimeBottomSheetFragment.backNavigationButton get() = requireView().findViewById<AppCompatImageView>(R.id.backNavigationButton)!!
private val OrderDateTimeBottomSheetFragment.continueButton get() = requireView().findViewById<MaterialButton>(R.id.continueButton)!!
private val OrderDateTimeBottomSheetFragment.orderDateTimeInfoView get() = requireView().findViewById<InfoView>(R.id.orderDateTimeInfoView)!!
private val OrderDateTimeBottomSheetFragment.dateTimeRootLayout get() = requireView().findViewById<FrameLayout>(R.id.dateTimeRootLayout)!!
private val OrderDateTimeBottomSheetFragment.orangeNotificationText get() = requireView().findViewById<AppCompatTextView>(R.id.orangeNotificationText)!!
private val OrderDateTimeBottomSheetFragment.notificationLayout get() = requireView().findViewById<FrameLayout>(R.id.notificationLayout)!!
