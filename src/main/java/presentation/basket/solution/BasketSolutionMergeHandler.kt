/*
 * Passes the chosen basket solution and the model's products to the app view model's
 * contextAuthorizeWithBodyOnVelreRex under the cart-merge confirmation screen, then calls
 * refreshCheckoutEvent.
 */
package presentation.basket.solution

import ru.sylavan.app.data.model.request.BasketSolutionParam
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.context.BasketSolutionModel
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.BasketSolutionController

class BasketSolutionMergeHandler(
  private val controller: BasketSolutionController,
  private val model: BasketSolutionModel
) : (BasketSolutionParam) -> Unit {

  override operator fun invoke(basketSolutionParam: BasketSolutionParam) = controller.appViewModel.run {
    // A null products list is sent as an empty list, so the call is never skipped.
    contextAuthorizeWithBodyOnVelreRex(
      basketSolution = basketSolutionParam,
      basketSolutionProducts = model.products.orEmpty(),
      screen = EcomScreen.CART_MERGE_CONFIRMATION
    )
    // Runs only after the authorize call has returned.
    refreshCheckoutEvent.call()
  }
}
