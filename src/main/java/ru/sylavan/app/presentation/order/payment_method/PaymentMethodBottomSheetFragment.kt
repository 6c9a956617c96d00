/*
 * Shows the order's payment methods in a bottom sheet as three lists: bank cards, SberPay cards
 * and offline methods. onViewCreated builds one adapter per list. The adapters share one selection
 * listener and one ViewBinderHelper. It then observes the activity-scoped OrderFlowViewModel,
 * whose payment-methods emissions are split across the lists, and finally starts the loading
 * requests. When the sheet is dismissed, PaymentMethodViewModel.selectedPaymentMethod is read. A
 * non-null value is applied to the order and the caller's onPaymentMethodChanged runs. Callers
 * open the sheet through show(), which stores the callbacks on the new instance.
 */
package ru.sylavan.app.presentation.order.payment_method

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import payment.method.AddSberPayCardClickListener
import payment.method.OpenUrlClickListener
import payment.method.PayWithSberLambda
import payment.method.SelectPaymentMethodLambda
import pridetec.SwipeAnchorsOrAddCardCallback
import ru.sylavan.app.databinding.FrPaymentMethodsBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.order.PaymentMethod
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.extension.viewLifecycle
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import com.chauthai.swipereveallayout.ViewBinderHelper
import unnamed.PaymentCardListItem
import unnamed.PaymentCardsSection

/**
 * Диалог выбора способа оплаты
 */
class PaymentMethodBottomSheetFragment : BaseBottomSheetFragment() {

    val viewModel: PaymentMethodViewModel by viewModel()
    /**
     * Scoped to the activity, so the order state it holds outlives this sheet and is shared with
     * other fragments of the same activity.
     */
    val orderViewModel: OrderFlowViewModel by activityViewModel()

    var binding: FrPaymentMethodsBinding by viewLifecycle()

    /**
     * Created in onViewCreated; reading an adapter before that throws
     * UninitializedPropertyAccessException, and a recreated view replaces all three.
     */
    lateinit var regularCardAdapter: PaymentMethodCardAdapter
    lateinit var sberPayCardAdapter: PaymentMethodCardAdapter
    private lateinit var offlineAdapter: PaymentMethodCardAdapter

    /**
     * A no-op unless show() supplies a callback; only onDismiss calls it, and only after a
     * selection was applied.
     */
    private var onPaymentMethodChanged: () -> Unit = {}
    /**
     * One helper is passed to all three adapters, so with setOpenOnlyOne(true) opening a swipe row
     * in any list closes the row left open in the others.
     */
    private val viewBinderHelper = ViewBinderHelper().apply { setOpenOnlyOne(true) }

    override val screenId: EcomScreen
        get() = EcomScreen.CHECKOUT

    companion object {
        fun show(
            fm: FragmentManager,
            tag: String = PaymentMethodBottomSheetFragment::class.java.name,
            onOpen: () -> Unit = {},
            onPaymentMethodChanged: () -> Unit = {},
        ) {
            // The callbacks live only on this instance, not in the fragment's arguments.
            PaymentMethodBottomSheetFragment().apply {
                onBSClosed = onOpen
                this.onPaymentMethodChanged = onPaymentMethodChanged
            }.show(fm, tag)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FrPaymentMethodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A single selection listener instance is shared by the three adapters.
        val selectMethod = SelectPaymentMethodLambda(this)
        // A new card is typed on the add-card page (encrypted with the gateway's key, confirmed by 3-D Secure).
        val addNewCard = { appNavigator.navigateToAddPaymentCard() }
        regularCardAdapter = PaymentMethodCardAdapter(false, viewBinderHelper, selectMethod, addNewCard, PaymentCardsSection(this))
        sberPayCardAdapter = PaymentMethodCardAdapter(false, viewBinderHelper, selectMethod, addNewCard, PaymentCardListItem(this))
        // Only the offline adapter gets true as its first argument.
        offlineAdapter = PaymentMethodCardAdapter(true, viewBinderHelper, selectMethod, addNewCard, PaymentCardsSection(this))
        binding.cardsRecyclerView.apply {
            adapter = regularCardAdapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.sberPayCardsRecyclerView.apply {
            adapter = sberPayCardAdapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.offlinePaymentRecyclerView.apply {
            adapter = offlineAdapter
            layoutManager = LinearLayoutManager(context)
        }

        orderViewModel.loading.observe(viewLifecycleOwner, LoadingObserver(binding.loadingView))
        orderViewModel.paymentMethodsLiveData.observeSafe(viewLifecycleOwner) { methods ->
            val available = methods.availableMethods.orEmpty()
            // Offline methods, SberPay cards and bank cards go to their own lists; the card list
            // ends with the add-new-card row.
            val offline = available.filter { it.paymentSystem == PaymentMethodViewModel.OFFLINE }
            val sberPay = available.filter { it.paymentSystem == "sberpay" }
            // List minus a set drops every element equal to one in the set, duplicates included,
            // so cards keeps only the methods not already placed in the offline or SberPay lists.
            val cards = available - offline.toSet() - sberPay.toSet()
            // The trailing row is rebuilt on every emission, so the card list has at least one row
            // even when there are no cards.
            regularCardAdapter.items = cards + PaymentMethod(
                null, null, false, false, null, null, null, true, 0
            )
            sberPayCardAdapter.items = sberPay
            offlineAdapter.items = offline
            // The recipient text appears only while at least one offline method exists.
            binding.onRecipientTextView.visibility = if (offline.isEmpty()) View.GONE else View.VISIBLE
            // Hidden for a null or empty notification; the text is assigned either way.
            binding.notification.visibility = if (methods.notification.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.notificationContent.notificationText.text = methods.notification
            // Reset to hidden on every emission; within this file only setupAddNewCard makes it
            // visible again.
            binding.addSberPayCardLayout.visibility = View.GONE
            // Runs only when sberPayId is non-null and no method has paymentSystem "sberpay"; the
            // click listener is rebuilt with the current id on each such emission.
            if (methods.sberPayId != null && sberPay.isEmpty()) {
                SwipeAnchorsOrAddCardCallback(this, 1).invoke(methods.sberPayBntTitle.orEmpty())
                binding.addSberPayCardLayout.setOnClickListener(AddSberPayCardClickListener(this, methods.sberPayId))
            }
        }
        orderViewModel.sberPayData.observeSafe(viewLifecycleOwner, PayWithSberLambda(this))
        // The more-info link gets a click listener only after a URL arrives, and each new URL
        // replaces the listener.
        viewModel.moreInfoUrl.observeSafe(viewLifecycleOwner) {
            binding.saveCardDescriptionMore.setOnClickListener(OpenUrlClickListener(this, it))
        }
        // Both requests start after the observers are attached and run again whenever the view is
        // recreated.
        viewModel.fetchUrl()
        orderViewModel.getOrderPaymentMethods(requireContext())
    }

    /**
     * Sets the title on the SberPay add-card row and shows the row; the next payment-methods
     * emission hides it again before deciding anew.
     */
    fun setupAddNewCard(title: String) {
        binding.addSberPayCardTitle.text = title
        binding.addSberPayCardLayout.visibility = View.VISIBLE
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A method picked in the sheet becomes the order's applied method once the sheet closes.
        viewModel.selectedPaymentMethod?.let {
            // The order update is requested before the caller's callback runs; with no selection
            // neither happens.
            orderViewModel.updatePaymentMethodApplied(it)
            onPaymentMethodChanged()
        }
        super.onDismiss(dialog)
    }
}
