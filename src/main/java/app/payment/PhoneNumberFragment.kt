/*
 * Runs the phone number entry screen. It fills marker and dataContract from the current session,
 * builds its view binding from the phone number layout, and wires the continue and back buttons.
 * observeState starts four lifecycle-scoped collectors: events from CREATED, and state, actions
 * and status from STARTED. setupViews reads an optional ARG_REASON stage, which sets the view
 * model's authStage and picks the back button label.
 */
package app.payment

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.pay.spay.MissingBindingException
import spay.sdk.R
import spay.sdk.view.PhoneNumberCompositeView
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class PhoneNumberFragment : ScreenHolder<PhoneNumberViewModel, SpayLayoutPhoneNumberBinding>() {

    override fun injectDependencies() {
        // If sessionInfo is null, marker and dataContract are not assigned here. Otherwise each
        // call takes fresh values from the parent's providers.
        PaymentStateHolder.sessionInfo?.apply {
            marker = parent.markerProvider.get()
            dataContract = parent.dataContractProvider.get()
        }
    }

    override fun getViewModelClass(): Class<PhoneNumberViewModel> = PhoneNumberViewModel::class.java

    override fun observeState() {
        // The event and status flows pass through kk.h0_2 before collection, while the state and
        // action flows are collected as they are.
        val eventFlow = kk.h0_2(vm.eventFlow)
        // Events use Lifecycle.State.CREATED, which is a lower threshold than the STARTED used by
        // the other three collectors.
        lifecycleScope.launch(
            block = PhoneEventCollector(this, Lifecycle.State.CREATED, eventFlow, this),
        )

        val stateFlow = vm.stateFlow
        val startedState = Lifecycle.State.STARTED
        lifecycleScope.launch(
            block = PhoneStateCollector(this, startedState, stateFlow, this),
        )

        val actionFlow = vm.actionFlow
        lifecycleScope.launch(
            block = PhoneActionCollector(this, startedState, actionFlow, this),
        )

        val statusFlow = kk.h0_2(vm.statusFlow)
        lifecycleScope.launch(
            block = PhoneStatusCollector(this, startedState, statusFlow, this),
        )
    }

    override fun setupViews() {
        // The stage is passed as the enum ordinal; -1 means it was not set
        val stage = arguments
            ?.getInt("ARG_REASON", -1)
            ?.takeIf { it != -1 }
            ?.let { ordinal -> AuthStage.values().firstOrNull { it.ordinal == ordinal } }

        // If ARG_REASON is missing, is -1 or matches no ordinal, authStage keeps the view model's
        // current value. For example, ADD_CARD's ordinal sets authStage to ADD_CARD.
        if (stage != null) vm.authStage = stage

        // Views can only be wired once the binding exists; without it MissingBindingException is
        // thrown.
        val binding = viewBinding ?: throw MissingBindingException

        // The continue listener receives both the fragment and this binding.
        binding.spaySlpnMbContinue.setOnClickListener(PhoneContinueClickListener(this, binding))

        binding.spaySlpnAcbBackward.apply {
            // ADD_CARD shows the close label and PAY_BOTTOM_SHEET shows the back label. With no
            // stage, the button keeps the layout's own text.
            if (stage != null) {
                setText(
                    getString(
                        when (stage) {
                            AuthStage.ADD_CARD -> R.string.spay_label_close
                            AuthStage.PAY_BOTTOM_SHEET -> R.string.spay_btn_label_back
                        },
                    ),
                )
            }
            // The back listener is set whether or not a stage was given.
            setOnClickListener(PhoneBackClickListener(this@PhoneNumberFragment))
        }
    }

    override fun inflateBinding(): SpayLayoutPhoneNumberBinding {
        // With a null parent, the root's layout parameters are not applied against any parent at
        // inflation time.
        val view = layoutInflater.inflate(R.layout.spay_layout_phone_number, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.spay_slpn_acb_backward
        val backward = androidx.viewbinding.ViewBindings.a(id, view) as AppCompatButton?
        if (backward != null) {
            id = R.id.spay_slpn_acet_phone_number
            val phoneNumber = androidx.viewbinding.ViewBindings.a(id, view) as PhoneNumberCompositeView?
            if (phoneNumber != null) {
                id = R.id.spay_slpn_actv_exception
                val exception = androidx.viewbinding.ViewBindings.a(id, view) as SPayTextView?
                if (exception != null) {
                    id = R.id.spay_slpn_actv_title
                    // The title view is only checked for presence and is not part of the binding.
                    if ((androidx.viewbinding.ViewBindings.a(id, view) as SPayTextView?) != null) {
                        id = R.id.spay_slpn_mb_continue
                        val continueButton = androidx.viewbinding.ViewBindings.a(id, view) as SPayMaterialButton?
                        if (continueButton != null) {
                            id = R.id.spay_slpn_stv_terms_of_service
                            val termsOfService = androidx.viewbinding.ViewBindings.a(id, view) as SPayTextView?
                            if (termsOfService != null) {
                                // The binding gets the root cast to ConstraintLayout plus five of
                                // the checked children.
                                return SpayLayoutPhoneNumberBinding(
                                    view as ConstraintLayout,
                                    backward,
                                    phoneNumber,
                                    exception,
                                    continueButton,
                                    termsOfService,
                                )
                            }
                        }
                    }
                }
            }
        }
        // id names the first missing view. For example, if the exception text view is absent, id
        // is spay_slpn_actv_exception.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
