package presentation.basket.changes

import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.BasketSolutionController

/**
 * Closing the basket-changes sheet ends the flow: the basket diff is the last step, so the context
 * counts as authorized and checkout is refreshed. screenName is the screen the sheet was shown on.
 */
class BasketSolutionBasketDiffHandler(
  private val controller: BasketSolutionController,
  private val screenName: EcomScreen
) : () -> Unit {

  override operator fun invoke() = controller.callEverythingSolved()
}
