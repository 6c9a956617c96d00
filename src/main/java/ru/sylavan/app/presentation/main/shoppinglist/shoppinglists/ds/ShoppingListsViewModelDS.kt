/*
 * Loads the shopping lists on creation and on refresh, and runs the share, set-default and
 * copy-product operations that the action classes call. All of them share loadingJob, and each
 * starts only when that job is null or completed, so a call made while another job is running is
 * dropped. Share and set-default send failures to errorSnackbarHandler, which shows an error
 * snackbar.
 */
package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds

import androidx.lifecycle.MutableLiveData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Job
import app.shoppinglist.compose.LoadListsContinuation
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel

/**
 * ViewModel for Shopping Lists using BaseComposeViewModelDS pattern.
 */
public class ShoppingListsViewModelDS(
  private val flowViewModel: ShoppingListsFlowViewModel,
  internal val cartManageHelper: CartManageHelper,
  override val analyticsInteractor: AnalyticsInteractor
) : BaseComposeViewModelDS() {

  // LiveData для списков покупок
  public val shoppingListsLiveData: MutableLiveData<ImmutableList<ShoppingList>> = MutableLiveData()

  /**
   * The single job slot read by every guard below, so these operations never overlap.
   */
  private var loadingJob: Job? = null

    /**
     * Initial data loading
     */
  init {
    setLoading(isLoading = true)
    if (loadingJob == null || loadingJob?.isCompleted == true) {
      loadingJob = launchLoadingErrorJob(block = LoadListsContinuation(this))
    }
  }

  /**
   * Error handler that shows an error snackbar
   */
  private val errorSnackbarHandler = { error: Throwable ->
    showSnackbar(CommonSideEffect.SnackBar.error(errorHandler.handleError(error)))
    true
  }

  /**
   * Check is main state has a full screen error
   */
  override fun isFullscreenError(): () -> Boolean = {
    true
  }

  /**
   * Refresh data after an error or user action
   */
  public override fun onRefreshClick() {
    if (loadingJob == null || loadingJob?.isCompleted == true) {
      loadingJob = launchLoadingErrorJob(block = LoadListsContinuation(this))
    }
    // The event is tracked even when the reload is skipped because a job is still running.
    trackEvent(event = "error_update")
  }

  /**
   * Share shopping list as text
   */
  public fun shareListAsText(shoppingList: ShoppingList) {
    if (loadingJob == null || loadingJob?.isCompleted == true) {
      loadingJob = launchLoadingErrorJob(errorSnackbarHandler) {
        val text = flowViewModel.shareListAsTextAsync(shoppingList)
        // The screen navigates back only when text was returned, but the text, null or not, is
        // still passed to updateShoppingListAsText.
        if (text != null) {
          navigateTo(CommonNavigation.Back)
        }
        flowViewModel.updateShoppingListAsText(text)
      }
    }
  }

  /**
   * Set default shopping list
   */
  public fun setDefaultList(shoppingList: ShoppingList) {
    if (loadingJob == null || loadingJob?.isCompleted == true) {
      loadingJob = launchLoadingErrorJob(errorSnackbarHandler) {
        // An exception in either call stops the steps after it, so the screen only navigates back
        // once both calls succeed.
        flowViewModel.setDefaultListAsync(shoppingList)
        flowViewModel.callRequestDataSignal()
        navigateTo(CommonNavigation.Back)
      }
    }
  }

  /**
   * Copy product to another shopping list
   */
  public fun copyProductToAnotherList(
    shoppingList: ShoppingList,
    productId: String
  ) {
    if (loadingJob == null || loadingJob?.isCompleted == true) {
      // This job gets no error handler, unlike the share and set-default jobs.
      loadingJob = launchLoadingErrorJob {
        // If the product is missing from the default list or has no shortProduct, the job ends
        // here with no message and no back navigation.
        val product = cartManageHelper.getProductByIdInDefaultShoppingList(productId = productId)?.shortProduct ?: return@launchLoadingErrorJob
        // Adds a quantity of 1.0 without overwriting an existing entry, and the returned flag
        // chooses between a success message and an error message, both built from the list name.
        val copySuccessful = cartManageHelper.addProductToList(
          shortProduct = product,
          quantity = 1.0,
          overwriteExisting = false,
          targetList = shoppingList,
          defaultListName = shoppingList.name
        )
        if (copySuccessful) {
          flowViewModel.showSuccessMessage(message = shoppingList.name)
        } else {
          flowViewModel.showErrorMessage(message = shoppingList.name)
        }
        navigateTo(CommonNavigation.Back)
      }
    }
  }

  /**
   * Track analytics event
   */
  public fun trackEvent(event: String) {
    // Each event carries the main shopping-list screen name under the "screen" key.
    analyticsInteractor.track(event, mapOf("screen" to EcomScreen.SHOPPING_LIST_MAIN.screenName))
  }

}
