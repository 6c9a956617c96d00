/*
 * Decides which basket-resolution bottom sheet to open after an ecom authorization event. It
 * checks the model's basket solution, then its purchase-method solution, then its
 * basket-difference data, and opens a sheet for the first one present. Each sheet gets a finish
 * handler built with this controller. When none of the three is present, the controller reports
 * success through the activity view model at once.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution

import androidx.fragment.app.FragmentManager
import presentation.basket.changes.BasketSolutionBasketDiffHandler
import presentation.basket.solution.BasketSolutionMergeHandler
import presentation.basket.solution.BasketSolutionUnavailableHandler
import ru.sylavan.app.domain.model.context.ContextAuthorizeEcomEventModel
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.ds.BasketChangesBottomSheetDS
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds.VelreRexBottomSheetDS
import ru.sylavan.app.presentation.welvanex.bottomsheet.UnavailableProductsBottomSheetDS

class BasketSolutionController(
    val fragmentManager: FragmentManager,
    val appViewModel: AppActivityViewModel
) {

    /**
     * At most one sheet opens per call. The if-else chain gives basketSolution priority, so a
     * purchase-method solution or basket difference in the same event is not shown here.
     */
    fun startFlow(contextAuthorizeEcomEventModel: ContextAuthorizeEcomEventModel) {
        val basketSolution = contextAuthorizeEcomEventModel.contextAuthorizeModel.basketSolution
        val purchaseMethodSolution = contextAuthorizeEcomEventModel.contextAuthorizeModel.purchaseMethodSolution
        val brataVex = contextAuthorizeEcomEventModel.contextAuthorizeModel.brataVex

        if (basketSolution != null) {
            VelreRexBottomSheetDS.show(
                fm = fragmentManager,
                onBSClosed = {},
                basketSolution = basketSolution,
            onFinishListener = BasketSolutionMergeHandler(this, basketSolution)
            )
        } else if (purchaseMethodSolution != null) {
            // Only the first purchase-method solution is shown. An empty list opens nothing and,
            // unlike the final branch, does not call callEverythingSolved.
            purchaseMethodSolution.firstOrNull()?.let { solution ->
                UnavailableProductsBottomSheetDS.show(
                    fm = fragmentManager,
                    purchaseMethodSolution = solution,
                    onBSClosed = { },
                    onFinishListener = BasketSolutionUnavailableHandler(this)
                )
            }

        } else if (brataVex != null) {
            val screenName = contextAuthorizeEcomEventModel.screenName
            BasketChangesBottomSheetDS.show(
                fm = fragmentManager,
                onBSClosed = {},
                brataVexModel = brataVex,
                onFinishListener = BasketSolutionBasketDiffHandler(this, screenName),
            )
            // Analytics for the basket-changes dialog is sent right after the sheet is requested.
            // It is tagged with the same screen name given to the sheet's finish handler.
            appViewModel.trackBasketChangesDialog("produc\u0435_info_popup", screenName)
        } else {
            callEverythingSolved()
        }
    }

    // Nothing left to resolve: notify that the context is authorized and refresh checkout
    internal fun callEverythingSolved() {
        appViewModel.contextAuthorized.call()
        appViewModel.refreshCheckoutEvent.call()
    }
}
