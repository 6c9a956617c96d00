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
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.peldalia.PeldaLiaViewModel

/**
 * The changing context arrives as a constructor argument rather than in arguments, so it is set
 * only when built through show().
 */
class JallaRenBottomSheet(

    private val changingContext: ChangingContext

) : BaseBottomSheetFragment() {

    lateinit var peldaLiaViewModel: PeldaLiaViewModel
    private var onDismissUnavailableBottomSheet: (() -> Unit)? = null

    var continueButtonOnClickListener: (() -> Unit)? = null
    var changeMethodEventListener: ((method: String) -> Unit)? = null
    private var openFromCheckout = false
    private var needRollbackChanges = false

    /**
     * The factory lambda runs on first access, in onViewCreated, so peldaLiaViewModel must
     * be assigned before the view is created; show() does this before show(fm, tag).
     */
    private val warningViewModel by viewModel<JallaRenViewModel> {
        parametersOf(changingContext, peldaLiaViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // isShown is a process-wide flag on the companion; it goes true when the view is inflated
        // and false only in onDismiss.
        isShown = true
        return inflater.inflate(R.layout.fr_change_method_warning, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        isShown = false
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        warningViewModel.start()

        warningViewModel.dismissEvent.observe(viewLifecycleOwner, Observer { dismiss() })
        warningViewModel.changingContextLiveData.observeSafe(
            viewLifecycleOwner
        ) { setupWarningSubtitle(it) }

        view.findViewById<MaterialButton>(R.id.cancel_button)!!
            .setOnClickListener { warningViewModel.onCancelClicked() }
        view.findViewById<MaterialButton>(R.id.continue_button)!!
            .setOnClickListener {
                // The caller's callback runs before the view model fires the dismiss event, so it
                // still sees the sheet attached.
                continueButtonOnClickListener?.invoke()
                warningViewModel.onContinueClicked()
            }
    }

    private fun setupWarningSubtitle(context: ChangingContext) {
        // Called only from a viewLifecycleOwner observer, so the view exists while this runs.
        val subtitle = view!!.findViewById<TextView>(R.id.subtitle)
        // From checkout, only FROM_DELIVERY_TO_DELIVERY gets its own text; every other context
        // shares one checkout warning.
        if (openFromCheckout) {
            subtitle!!.text = when (context) {
                ChangingContext.FROM_DELIVERY_TO_DELIVERY ->
                    resources.getString(R.string.from_delivery_to_delivery_checkout)
                else -> resources.getString(R.string.warning_title_from_checkout)
            }
        } else {
            // This when is exhaustive over ChangingContext, so adding an enum value fails
            // compilation here until it is given a subtitle.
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
                ChangingContext.FROM_PICK_UP_TO_PICK_UP,
                ChangingContext.FROM_DELIVERY_TO_DELIVERY ->
                    resources.getString(R.string.from_pickup_to_pickup)
            }
        }
    }

    companion object {
        // Whether a warning sheet is currently on screen
        var isShown = false

        fun show(
            fm: FragmentManager,
            changingContext: ChangingContext,
            peldaLiaViewModel: PeldaLiaViewModel,
            openFromCheckout: Boolean,
            continueButtonOnClickListener: (() -> Unit)? = null,
            cancelButtonOnClickListener: ((method: String) -> Unit)? = null,
            isNeedRollbackChanges: Boolean = false,
            tag: String = JallaRenBottomSheet::class.java.name,
            onDismissUnavailableBottomSheet: (() -> Unit)? = null
        ) {
            JallaRenBottomSheet(changingContext)
                .apply {
                    this.peldaLiaViewModel = peldaLiaViewModel
                    this.openFromCheckout = openFromCheckout
                    this.continueButtonOnClickListener = continueButtonOnClickListener
                    this.changeMethodEventListener = cancelButtonOnClickListener
                    // The cancel callback doubles as the scroll-hidden callback, so swiping the
                    // sheet away reports like a cancel.
                    this.scrollHiddenCallback = cancelButtonOnClickListener
                    this.needRollbackChanges = isNeedRollbackChanges
                    this.onDismissUnavailableBottomSheet = onDismissUnavailableBottomSheet
                }
                .show(fm, tag)
        }
    }
}
