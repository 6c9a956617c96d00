/*
 * Handles clicks by choosing a behaviour for the given fragment from an action code. Code 0 goes
 * back in a web view fragment, and code 1 calls a bottom sheet's action listener with that sheet.
 * Any other code tracks a catalog event on an operations fragment and navigates to the catalog.
 * Each branch casts the fragment to the type it expects, so a mismatched code and fragment throw
 * ClassCastException.
 */
package app.payment

import android.view.View
import androidx.fragment.app.Fragment
import ru.sylavan.app.R
import ru.sylavan.app.presentation.peldalia.permissionnotgrantedwarning.WarningWithTwoActionsBottomSheet
import ru.sylavan.app.presentation.syvidor.operations.OperationsFragment

class FragmentClickListener2(
    val frag: Fragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {

        when (action) {
            0 -> goBack(frag)
            1 -> {
                val sheet = frag as WarningWithTwoActionsBottomSheet
                sheet.actionListener?.invoke(sheet)
            }
            else -> {
                frag as OperationsFragment
                frag.viewModel.trackEvent("button_go_to_catalog")
                frag.appNavigator.navigateToCatalogFlow(frag.screenId)
                // Selects the catalog tab before returning to the main flow.
                frag.bottomNavViewModel.selectedTab.value = frag.bottomNavViewModel.tabs[R.id.catalog]
                frag.appNavigator.navigateToMainFlow(screenId = frag.screenId)

            }
        }

    }

    private fun goBack(frag: Fragment) {
        frag as SPayWebViewFragment
        val webViewBinding: SPayWebViewBinding = frag.binding
        val isCanGoBack = webViewBinding.webView.canGoBack()
        // With no web history left, the view model receives the event instead.
        when (isCanGoBack) {
            true -> frag.binding.webView.goBack()
            else -> {
                val viewModel = frag.viewModel
                viewModel.handleEvent(NoOpLogger)
            }
        }
    }
}
