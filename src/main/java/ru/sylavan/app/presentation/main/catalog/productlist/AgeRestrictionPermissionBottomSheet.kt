/*
 * Shows a non-cancelable bottom sheet asking the user to confirm access to age-restricted content.
 * Callers open it through show(), which stores optional submit and cancel callbacks on the new
 * instance before displaying it. Each button gets a listener that records the choice in
 * ConfigRepository, runs the matching callback, and dismisses the sheet. Submitting also sets the
 * global AdultPermissionProvider flag, so code that reads that flag sees the grant at once.
 */
package ru.sylavan.app.presentation.main.catalog.productlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ru.sylavan.app.R
import ru.sylavan.app.domain.catalog.AdultPermissionProvider
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment

class AgeRestrictionPermissionBottomSheet : BaseBottomSheetFragment() {

    private val configRepository: ConfigRepository by inject()
    private val activityViewModel: AppActivityViewModel by activityViewModel()

    /**
     * Run after access is granted, before dismissal; null means nothing extra happens.
     */
    var submitEvent: (() -> Unit)? = null
    /**
     * Receives the sheet itself so the caller can act on the dialog before it is dismissed.
     */
    var cancelEvent: ((BottomSheetDialogFragment) -> Unit)? = null

    internal class SubmitClickListener(private val fragment: AgeRestrictionPermissionBottomSheet) : View.OnClickListener {

        /**
         * The order is persist grant, set in-memory flag, notify caller, dismiss, so the callback
         * already sees permission as true.
         */
        override fun onClick(v: View) {
            fragment.configRepository.allowAccessToRestrictionContent()
            AdultPermissionProvider.permission = true
            fragment.submitEvent?.invoke()
            fragment.dismiss()
        }
    }

    internal class CancelClickListener(private val fragment: AgeRestrictionPermissionBottomSheet) : View.OnClickListener {

        /**
         * Unlike submit, the caller is notified before the denial is persisted, and the in-memory
         * flag is left unchanged.
         */
        override fun onClick(v: View) {
            fragment.cancelEvent?.invoke(fragment)
            fragment.configRepository.disableAccessToRestrictionContent()
            fragment.dismiss()
        }
    }

    companion object {

        /**
         * Callbacks are plain fields, not saved arguments, so a sheet recreated by the
         * FragmentManager has them as null.
         */
        fun show(fm: FragmentManager, submitEvent: (() -> Unit)? = null, cancelEvent: ((BottomSheetDialogFragment) -> Unit)? = null) {
            AgeRestrictionPermissionBottomSheet().apply {
                this.cancelEvent = cancelEvent
                this.submitEvent = submitEvent
                show(
                    fm,
                    AgeRestrictionPermissionBottomSheet::class.java.name
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.age_restriction_permission_layout, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the layout lacks submitButton or cancelButton.
        this.view?.findViewById<MaterialButton>(R.id.submitButton)!!.setOnClickListener(SubmitClickListener(this))
        this.view?.findViewById<MaterialButton>(R.id.cancelButton)!!.setOnClickListener(CancelClickListener(this))
        // Tapping outside or pressing back cannot close the sheet, so the user must press one of
        // the two buttons.
        this.isCancelable = false
    }
}
