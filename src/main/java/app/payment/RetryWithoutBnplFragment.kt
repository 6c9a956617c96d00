/*
 * Shows the screen offering a retry without BNPL. inflateBinding inflates the layout and checks in
 * turn for the subtitle, title, animation, leave button and pay button. The binding keeps the root
 * and both buttons. injectDependencies fills marker and dataContract from the shared component
 * holder. setupViews gives each button its own click listener. getBindingClass names
 * RetryWithoutBnplViewModel as the view model type.
 */
package app.payment

import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

class RetryWithoutBnplFragment() : ScreenHolder<RetryWithoutBnplViewModel, SpayLayoutRetryWithoutBnplBinding>() {
    override fun inflateBinding(): SpayLayoutRetryWithoutBnplBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_retry_without_bnpl, null, false)
        // Holds the id of the view being checked, reported if it is missing
        var viewId = R.id.spay_lrwb_actv_subtitle
        // Each lookup runs only if the previous one succeeded; the title, subtitle and animation
        // are verified but not kept in the binding.
        if (androidx.viewbinding.ViewBindings.a<SPayTextView>(viewId, view) != null) {
            viewId = R.id.spay_lrwb_actv_title
            if (androidx.viewbinding.ViewBindings.a<SPayTextView>(viewId, view) != null) {
                viewId = R.id.spay_lrwb_lottie_failure
                if (androidx.viewbinding.ViewBindings.a<LottieAnimationView>(viewId, view) != null) {
                    viewId = R.id.spay_lrwb_mb_leave
                    val leaveButton = androidx.viewbinding.ViewBindings.a<SPayMaterialButton>(viewId, view)
                    if (leaveButton != null) {
                        viewId = R.id.spay_lrwb_mb_pay
                        val payButton = androidx.viewbinding.ViewBindings.a<SPayMaterialButton>(viewId, view)
                        if (payButton != null) {
                            // The root must be a ConstraintLayout, or this cast throws.
                            val rootLayout = view as ConstraintLayout
                            return SpayLayoutRetryWithoutBnplBinding(rootLayout, leaveButton, payButton)
                        }
                    }
                }
            }
        }
        // viewId holds the first view not found; for example, a missing pay button leaves it at
        // spay_lrwb_mb_pay, whose resource name goes into the exception.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getBindingClass(): Class<RetryWithoutBnplViewModel> {
        return RetryWithoutBnplViewModel::class.java
    }

    override fun injectDependencies() {
        // A null holder or component leaves marker and dataContract unassigned, without any error.
        PaymentStateHolder.componentHolder
            ?.component
            ?.let {
                marker = it.markerProvider.get()
                dataContract = it.dataContractProvider.get()
            }
    }

    /**
     * Both listeners need binding set beforehand; otherwise ViewBindingErrors.notInitialized is
     * thrown.
     */
    override fun setupViews() {
        (binding ?: throw app.pay.spay.ViewBindingErrors.notInitialized).spayLrwbMbPay
            .setOnClickListener(RetryWithoutBnplPayClickListener(this))
        (binding ?: throw app.pay.spay.ViewBindingErrors.notInitialized).spayLrwbMbLeave
            .setOnClickListener(RetryWithoutBnplLeaveClickListener(this))
    }
}
