/*
 * Shows the OTP error screen. inflateBinding inflates the layout by hand and checks in turn that
 * the subtitle, title, animation and payment-methods button exist. The binding keeps only the root
 * and the button. injectDependencies takes marker and dataContract from the shared component
 * holder. setupViews attaches OtpErrorPaymentMethodsClickListener to the button. getBindingClass
 * names OtpErrorViewModel as the view model type.
 */
package app.payment

import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

class OtpErrorFragment() : ScreenHolder<OtpErrorViewModel, SpayLayoutOtpErrorBinding>() {
    override fun inflateBinding(): SpayLayoutOtpErrorBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_otp_error, null, false)
        // Holds the id of the view being checked, reported if it is missing
        var viewId = R.id.spay_sloe_actv_subtitle
        // Each lookup runs only if the previous one found its view; the title, subtitle and
        // animation are checked for presence but not kept.
        if (androidx.viewbinding.ViewBindings.a<SPayTextView>(viewId, view) != null) {
            viewId = R.id.spay_sloe_actv_title
            if (androidx.viewbinding.ViewBindings.a<SPayTextView>(viewId, view) != null) {
                // The root must be a ConstraintLayout, or this cast throws.
                val rootLayout = view as ConstraintLayout
                viewId = R.id.spay_sloe_lottie_failure
                if (androidx.viewbinding.ViewBindings.a<LottieAnimationView>(viewId, view) != null) {
                    viewId = R.id.spay_sloe_mb_to_payment_methods_button
                    val paymentMethodsButton = androidx.viewbinding.ViewBindings.a<SPayMaterialButton>(viewId, view)
                    if (paymentMethodsButton != null) {
                        return SpayLayoutOtpErrorBinding(rootLayout, paymentMethodsButton)
                    }
                }
            }
        }
        // viewId now names the first missing view; for example, a missing title leaves it at
        // spay_sloe_actv_title.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getBindingClass(): Class<OtpErrorViewModel> {
        return OtpErrorViewModel::class.java
    }

    override fun injectDependencies() {
        // If the holder or its component is null, marker and dataContract stay unassigned.
        PaymentStateHolder.componentHolder
            ?.component
            ?.let {
                marker = it.markerProvider.get()
                dataContract = it.dataContractProvider.get()
            }
    }

    /**
     * binding must already be set here, or ViewBindingErrors.notInitialized is thrown.
     */
    override fun setupViews() {
        (binding ?: throw app.pay.spay.ViewBindingErrors.notInitialized).spaySloeMbToPaymentMethodsButton
            .setOnClickListener(OtpErrorPaymentMethodsClickListener(this))
    }
}
