package app.ui.listeners

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.core.module.Module
import org.koin.dsl.binds
import ru.sylavan.app.presentation.order.adress_details.AddressDetailsFragment
import ru.sylavan.app.presentation.order.select_recipient.SelectRecipientBottomSheetFragment
import ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress.PickAddressFragmentDS

/**
 * Shared callback; dispatches on caseId:
 *
 * - 0: AddressDetailsFragment -> navigate back
 * - 1: PickAddressFragmentDS -> opens the app details settings and dismisses the dialog
 * - 2: SelectRecipientBottomSheetFragment -> requests order replacements and dismisses
 * - else: registers a single Context definition in the module, also bound to Application
 */
internal class DispatchingFunctionLambda(
    private val owner: Any,
    private val caseId: Int,
) : (Any?) -> Unit {
    /**
     * owner and value are cast per caseId, so the caller must pair them correctly.
     */
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> (owner as AddressDetailsFragment).findNavController().popBackStack()
            1 -> {
                val fragment = value as BottomSheetDialogFragment
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                with(owner as PickAddressFragmentDS) {
                    // NEW_TASK is added because the settings screen is started as a separate task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The package URI points the settings screen at this app; context may be null
                    // when the fragment is detached.
                    intent.data = Uri.fromParts("package", context?.packageName, null)
                    startActivity(intent)
                    fragment.dismiss()
                }
            }
            2 -> with(owner as SelectRecipientBottomSheetFragment) {
                viewModel.getOrderReplacements()
                dismiss()
            }
            else -> {
                // value must be the module that receives the definition.
                val module = value as Module
                // Binding Application to the registered definition lets the same instance also
                // be resolved as Application.
                module.single<Context> { owner as Application } binds arrayOf(Application::class)
            }
        }
    }
}
