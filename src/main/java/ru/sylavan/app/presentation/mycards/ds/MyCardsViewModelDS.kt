package ru.sylavan.app.presentation.mycards.ds

import app.mycards.compose.fetchCards
import kotlinx.coroutines.Job
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.card.CardsInteractor

class MyCardsViewModelDS(
  internal val cardsInteractor: CardsInteractor,
  override val analyticsInteractor: AnalyticsInteractor
) : BaseComposeViewModelDS() {

  internal val screenState = MyCardsScreenState()

  private var loadingJob: Job? = null

  init {
    // A new load starts only when no earlier one is still running
    if (loadingJob?.isCompleted != false) {
      loadingJob = launchLoadingErrorJob { fetchCards(this) }
    }
  }

  /**
   * Always returns the same object, so load errors on this screen are always shown full screen.
   */
  override val isFullscreenError: () -> Boolean = FullscreenErrorFlag

  private object FullscreenErrorFlag : () -> Boolean {
    override fun invoke() = true
  }

  override fun onRefreshClick() {
    // Starts a new fetch only when none is running, so repeated taps never run two fetches at
    // once; a null or completed job lets it through.
    if (loadingJob?.isCompleted != false) {
      loadingJob = launchLoadingErrorJob { fetchCards(this) }
    }
  }

  /**
   * Sends a fixed button id and label; only the screen id varies with the caller.
   */
  fun trackAddNewCard(screenId: EcomScreen) {
    analyticsInteractor.track(
      "button_click",
      mapOf(
        "button_id" to "add_new_card",
        "button_name" to "Добавить новую карту"
      ),
      screenId = screenId
    )
  }

  /**
   * Always tags the event with the bonus cards screen, whatever screen raised it.
   */
  fun trackCardsEvent(event: String) {
    analyticsInteractor.track(
      event,
      mapOf("screen" to EcomScreen.MY_BONUS_CARDS.screenName)
    )
  }
}
