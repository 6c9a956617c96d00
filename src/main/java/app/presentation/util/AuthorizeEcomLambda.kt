/*
 * Starts the basket-solution flow for each authorize-ecom event, using a BasketSolutionController
 * built on each call from the activity's fragment manager and view model.
 */
package app.presentation.util

import ru.sylavan.app.domain.model.context.ContextAuthorizeEcomEventModel
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.BasketSolutionController

class AuthorizeEcomLambda(val appActivity: AppActivity) : (ContextAuthorizeEcomEventModel) -> Unit {
    override fun invoke(event: ContextAuthorizeEcomEventModel) {
        val basketSolutionController = BasketSolutionController(appActivity.supportFragmentManager, appActivity.viewModel)
        basketSolutionController.startFlow(event)
    }
}
