/*
 * Success screen that inflates its layout into a binding, plays a sound on setup, wires the close
 * button and starts four collectors that fill the order sum, shop, local session id and bonus
 * views from the view model. The binding used by setupClickListeners and observeFlows comes from
 * createBinding, which throws if any required child view is absent. Dependencies come from
 * PaymentStateHolder.sessionInfo.
 */
package app.payment

import android.media.MediaPlayer
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayTextView
import spay.sdk.view.SpayBonusOverallCompositeView

internal class SuccessPaymentFragment :
    BaseEventFragment<SuccessPaymentViewModel, SpayLayoutSuccessPaymentBinding>() {
    override fun createBinding(): SpayLayoutSuccessPaymentBinding {
        // The layout is inflated with no parent and its root is cast to ConstraintLayout, so a
        // different root type in the layout would throw ClassCastException here.
        val view = layoutInflater.inflate(R.layout.spay_layout_success_payment, null, false)
        val root = view as ConstraintLayout
        // id is reassigned before each lookup so that, when one returns null, the code after the
        // nested checks can still name the view that was missing.
        var id = R.id.spay_slsp_actv_local_session_id
        val localSessionId = ViewBindings.findChildViewById<SPayTextView>(view, id)
        if (localSessionId != null) {
            id = R.id.spay_slsp_actv_order_sum
            val orderSum = ViewBindings.findChildViewById<SPayTextView>(view, id)
            if (orderSum != null) {
                id = R.id.spay_slsp_actv_shop_name
                val shopName = ViewBindings.findChildViewById<SPayTextView>(view, id)
                if (shopName != null) {
                    id = R.id.spay_slsp_lottie_success
                    // The Lottie view and the close label are only checked for presence; neither
                    // is stored in the binding.
                    if (ViewBindings.findChildViewById<LottieAnimationView>(view, id) != null) {
                        id = R.id.spay_slsp_sbocv_bonus
                        val bonus =
                            ViewBindings.findChildViewById<SpayBonusOverallCompositeView>(view, id)
                        if (bonus != null) {
                            id = R.id.spay_slsp_tv_close
                            if (ViewBindings.findChildViewById<SPayTextView>(view, id) != null) {
                                id = R.id.spay_slsp_сv_btn_close
                                val closeButton = ViewBindings.findChildViewById<CardView>(view, id)
                                if (closeButton != null) {
                                    return SpayLayoutSuccessPaymentBinding(
                                        root,
                                        localSessionId,
                                        orderSum,
                                        shopName,
                                        bonus,
                                        closeButton
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent, and id still holds that child's ID: if the
        // shop name view is missing, the message names spay_slsp_actv_shop_name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass() = SuccessPaymentViewModel::class.java

    override fun setupClickListeners() {
        // Tapping the close card is handled by CancelClickListener, which receives this fragment.
        binding.spaySlspCvBtnClose.setOnClickListener(CancelClickListener(this))
    }

    override fun injectDependencies() {
        // When there is no session info, nothing is assigned here and marker and sPayDataContract
        // keep whatever value they had.
        PaymentStateHolder.sessionInfo?.let {
            val commonComponent = it.commonComponent
            marker = commonComponent.markerProvider.get()
            sPayDataContract = commonComponent.sPayDataContractProvider.get()
        }
    }

    override fun observeFlows() {
        // binding and context are read once and shared by the collectors; requireContext throws
        // IllegalStateException if the fragment is not attached.
        val binding = binding
        val context = requireContext()
        // Order sum and shop pass through kk.h0_2 before collection, while the session id and
        // bonuses flows are handed over as the view model exposes them.
        val orderSum = kk.h0_2(viewModel.orderSum)
        // All four collectors get the same STARTED state, with this fragment as lifecycle owner.
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch(
            block = OrderSumCollector(this, state, orderSum, binding, context)
        )
        val shop = kk.h0_2(viewModel.shop)
        lifecycleScope.launch(
            block = ShopCollector(this, state, shop, binding, context)
        )
        lifecycleScope.launch(
            block = LocalSessionIdCollector(this, state, viewModel.sPayLocalSessionId, binding)
        )
        lifecycleScope.launch(
            block = BonusesCollector(this, state, viewModel.bonuses, binding)
        )
    }

    override fun setupViews() {
        val context = requireContext()
        // A new MediaPlayer is created from the raw sound and started on every setupViews call; it
        // is not kept in a field.
        MediaPlayer.create(context, R.raw.spay_success_payment_sound).start()
    }
}
