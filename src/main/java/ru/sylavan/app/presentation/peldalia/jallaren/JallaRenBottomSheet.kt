/*
 * Shows a bottom sheet that warns about a change and picks its subtitle text from a
 * ChangingContext value and a from-checkout flag. show() builds the sheet, stores those two values
 * in arguments, sets the listener fields and shows it under a tag. onViewCreated starts
 * JallaRenViewModel, which publishes the context for setupWarningSubtitle. Both buttons pass
 * through the view model, which fires dismissEvent, and that closes the sheet. The companion flag
 * isShown is shared by every instance and is true from inflation until dismissal.
 */
package ru.sylavan.app.presentation.peldalia.jallaren

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.delegates.argument
import ru.sylavan.app.presentation.peldalia.PeldaLiaViewModel

/**
 * The changing context and the checkout flag arrive in arguments, so a sheet the system recreates
 * still has them; the listeners are fields that only show() sets.
 */
class JallaRenBottomSheet : BaseBottomSheetFragment() {

    /**
     * Read from arguments under ARG_CHANGING_CONTEXT and first needed when warningViewModel is
     * built.
     */
    private val changingContext: ChangingContext by argument(ARG_CHANGING_CONTEXT)

    /**
     * The purchase view model shared with the hosting activity, built with the app and bottom-nav
     * view models, so a recreated sheet finds the same one.
     */
    val peldaLiaViewModel by activityViewModel<PeldaLiaViewModel> { parametersOf(appViewModel, bottomNavViewModel) }
    private var onDismissUnavailableBottomSheet: (() -> Unit)? = null

    var continueButtonOnClickListener: (() -> Unit)? = null
    var changeMethodEventListener: ((method: String) -> Unit)? = null
    private val openFromCheckout: Boolean by argument(ARG_FROM_CHECKOUT)
    private var needRollbackChanges = false

    /**
     * The factory lambda runs on first access, in onViewCreated.
     */
    private val warningViewModel by viewModel<JallaRenViewModel> {
        parametersOf(changingContext, peldaLiaViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // isShown lives in the companion, so it reflects whichever sheet was last inflated or
        // dismissed.
        isShown = true
        return inflater.inflate(R.layout.fr_change_method_warning, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reset on every dismissal, including one fired by dismissEvent, so callers reading
        // isShown see false again.
        isShown = false
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // start posts the context, and LiveData hands its latest value to an observer once it is
        // active, so the subtitle is still set though the observer is added afterwards.
        warningViewModel.start()

        // Both buttons end in the view model firing this event, which is the only place the sheet
        // dismisses itself.
        warningViewModel.dismissEvent.observe(viewLifecycleOwner, Observer { dismiss() })
        warningViewModel.changingContextLiveData.observeSafe(
            viewLifecycleOwner
        ) { setupWarningSubtitle(it) }

        // The layout must contain both buttons; the !! throws if either id is absent.
        view.findViewById<MaterialButton>(R.id.cancel_button)!!
            .setOnClickListener { warningViewModel.onCancelClicked() }
        view.findViewById<MaterialButton>(R.id.continue_button)!!
            .setOnClickListener {
                // The caller's listener runs before the view model fires dismissEvent; it is null
                // when show() was called without one or the sheet was rebuilt by the system.
                continueButtonOnClickListener?.invoke()
                warningViewModel.onContinueClicked()
            }
    }

    private fun setupWarningSubtitle(context: ChangingContext) {
        // Called only from an observer tied to viewLifecycleOwner, so the view exists here.
        val subtitle = view!!.findViewById<TextView>(R.id.subtitle)
        // From checkout, FROM_DELIVERY_TO_DELIVERY gets its own string and the other six values
        // share warning_title_from_checkout.
        if (openFromCheckout) {
            subtitle!!.text = when (context) {
                ChangingContext.FROM_DELIVERY_TO_DELIVERY ->
                    resources.getString(R.string.from_delivery_to_delivery_checkout)
                else -> resources.getString(R.string.warning_title_from_checkout)
            }
        } else {
            // This when is an expression over the enum, so adding a ChangingContext value will not
            // compile until it gets a branch here.
            subtitle!!.text = when (context) {
                ChangingContext.FROM_DELIVERY_TO_PICK_UP,
                ChangingContext.FROM_PICK_UP_TO_DELIVERY ->
                    resources.getString(R.string.change_method_goods_availability)
                ChangingContext.FROM_OFFLINE_TO_ONLINE ->
                    resources.getString(R.string.change_hyper_goods_availability_and_price)
                ChangingContext.FROM_OFFLINE_TO_OFFLINE ->
                    resources.getString(R.string.from_offline_to_offline)
                ChangingContext.FROM_ONLINE_TO_OFFLINE ->
                    resources.getString(R.string.change_hyper_goods_availability_and_price)
                // Outside checkout, FROM_DELIVERY_TO_DELIVERY shows the same pickup text as
                // FROM_PICK_UP_TO_PICK_UP.
                ChangingContext.FROM_PICK_UP_TO_PICK_UP,
                ChangingContext.FROM_DELIVERY_TO_DELIVERY ->
                    resources.getString(R.string.from_pickup_to_pickup)
            }
        }
    }

    companion object {
        // Whether a warning sheet is currently on screen
        var isShown = false

        /**
         * Builds a fresh sheet on each call; callers can read isShown first if they want only one
         * on screen.
         */
        fun show(
            fm: FragmentManager,
            changingContext: ChangingContext,
            openFromCheckout: Boolean,
            continueButtonOnClickListener: (() -> Unit)? = null,
            cancelButtonOnClickListener: ((method: String) -> Unit)? = null,
            isNeedRollbackChanges: Boolean = false,
            tag: String = JallaRenBottomSheet::class.java.name,
            onDismissUnavailableBottomSheet: (() -> Unit)? = null
        ) {
            JallaRenBottomSheet()
                .apply {
                    // The context and the checkout flag go into arguments so they survive
                    // recreation; the argument delegates read them back by the same keys.
                    arguments = Bundle().apply {
                        // Kotlin enums are Serializable, which lets the context go in through
                        // putSerializable.
                        putSerializable(ARG_CHANGING_CONTEXT, changingContext)
                        putBoolean(ARG_FROM_CHECKOUT, openFromCheckout)
                    }
                    this.continueButtonOnClickListener = continueButtonOnClickListener
                    // The cancel lambda is stored twice, here and in the base class's
                    // scrollHiddenCallback.
                    this.changeMethodEventListener = cancelButtonOnClickListener
                    this.scrollHiddenCallback = cancelButtonOnClickListener
                    this.needRollbackChanges = isNeedRollbackChanges
                    this.onDismissUnavailableBottomSheet = onDismissUnavailableBottomSheet
                }
                .show(fm, tag)
        }

        /**
         * These keys must match between the Bundle writes in show() and the argument delegates.
         */
        private const val ARG_CHANGING_CONTEXT = "ARG_CHANGING_CONTEXT"
        private const val ARG_FROM_CHECKOUT = "ARG_FROM_CHECKOUT"
    }
}
