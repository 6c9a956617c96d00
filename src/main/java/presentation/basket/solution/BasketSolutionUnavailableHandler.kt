package presentation.basket.solution

import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.BasketSolutionController

/**
 * Handles the unavailable-products choice by authorizing with the given parameter, then refreshing
 * checkout and tracking.
 */
class BasketSolutionUnavailableHandler(
  private val controller: BasketSolutionController
) : (PurchaseMethodSolutionParam, String, String) -> Unit {

  override operator fun invoke(
    purchaseMethodEvent: PurchaseMethodSolutionParam,
    event: String,
    bottomSheetName: String
  ) = controller.appViewModel.run {
    contextAuthorizeWithBodyOnUnavailableProducts(purchaseMethodEvent)
    // event is the tracked action and bottomSheetName names the sheet; the checkout is refreshed
    // once the authorize answers.
    trackProducеAvailable(
      event = event,
      bottomSheetName = bottomSheetName
    )
  }
}
