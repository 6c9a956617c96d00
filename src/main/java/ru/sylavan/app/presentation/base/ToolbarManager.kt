/*
 * Base for screens whose toolbar shows the chosen store or address. Subclasses supply the toolbar
 * view, the shared AppActivityViewModel and a navigator. The init block ties a
 * ToolbarLifecycleObserver to each view lifecycle, and that observer calls setToolbarData.
 */
package ru.sylavan.app.presentation.base

import androidx.fragment.app.Fragment
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.custom.view.PinedBranchView
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.util.CrashReporter

abstract class ToolbarManager(
    fragment: Fragment,
    protected val currentScreen: EcomScreen
) {

    init {
        // A new observer is added for every view lifecycle, so a recreated view gets its toolbar
        // filled again. The null owner that appears after the view is gone is skipped.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            owner?.lifecycle?.addObserver(ToolbarLifecycleObserver(this))
        }
    }

    abstract val appBarLayout: PinedBranchView

    abstract val appActivityViewModel: AppActivityViewModel

    abstract val toolbarNavigator: AppNavigator

    fun setToolbarClickListener(
        fromDestination: String,
        isBlockReady: (() -> Boolean)? = null
    ) {
        appBarLayout.setContextChangeListener {
            // Only a supplied isBlockReady that returns false blocks the tap. With no check given,
            // the tap always goes ahead.
            if (isBlockReady?.invoke() == false) return@setContextChangeListener

            // If the purchase method maps to no SelectedReceivingMethod, the tap is only logged
            // and nothing is tracked or navigated.
            appActivityViewModel.getPurchaseMethode().also { purchaseMethode ->
                SelectedReceivingMethod.getSelectedReceivingMethod(purchaseMethode)?.let { selectedPurchaseMethod ->
                    appActivityViewModel.trackFavoriteStoreOpen(fromDestination)
                    toolbarNavigator.navigateToPeldaLia(
                        previousScreen = currentScreen,
                        selectedReceivingMethod = selectedPurchaseMethod,
                    )
                } ?: CrashReporter.log("Wrong receiving method for purchaseMethode: $purchaseMethode")
            }
        }
    }

    fun setToolbarData() {
        // The live context takes priority. The cached header is used only when that value is null,
        // and if both are missing the toolbar is left as it is.
        appActivityViewModel.sharedLkContext.value?.run {
            applyToolbarState(
                tabStatus = this.let { selectedPurchaseMethod },
                storeName = this.let { savedStore }.name,
                fullAddress = this.let { address }?.fullAddress
            )
        } ?: appActivityViewModel.getCachedHeader()?.let { header ->
            applyToolbarState(
                tabStatus = header.contextType,
                storeName = header.savedStore,
                fullAddress = header.fullAddress
            )
        }
    }

    private fun applyToolbarState(tabStatus: Int, storeName: String?, fullAddress: String?) = appBarLayout.apply {
        setStoreIcon(tabStatus)
        // Types 1 and 3 show the store name. Type 2 shows the address only when it is non-null and
        // otherwise keeps the old title. Any other value sets just the icon.
        when (tabStatus) {
            1 -> setTitleText(storeName)
            2 -> fullAddress?.let { setTitleText(it) }
            3 -> setTitleText(storeName)
        }
    }
}
