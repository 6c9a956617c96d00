package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds

import kotlinx.coroutines.Job
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel

class SharedListsOnboardingViewModelDS(
  private val flowViewModel: ShoppingListsFlowViewModel,
  private val shoppingListId: String
) : BaseComposeViewModelDS() {
  private var onboardingJob: Job? = null

  override fun isFullscreenError(): () -> Boolean = { false }

  override fun onRefreshClick() {
    // Nothing to do
  }

  fun shareInvitationLink() {
    // A null job on the first tap passes through; afterwards a new launch is skipped while the
    // previous one has not completed.
    if (onboardingJob?.isCompleted == false) return
    onboardingJob = launchLoadingErrorJob {
      flowViewModel.shareInvitationLinkAsync(shoppingListId)
      // Back is only reached after the share call returns without error, closing the sheet.
      navigateTo(CommonNavigation.Back)
    }
  }
}
