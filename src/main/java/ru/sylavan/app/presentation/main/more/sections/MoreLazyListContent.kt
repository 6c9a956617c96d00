/*
 * Builds the More screen's lazy list as a function over LazyListScope. It adds a profile-group
 * item followed by a groups-list item, and each is a callable object invoked with its item scope.
 * The state and callbacks given to this class pass straight through to those objects.
 */
package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.foundation.lazy.LazyListScope
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.context.AppContext

class MoreLazyListContent(
  private val enabled: Boolean,
  private val uiState: MoreContract.UiState,
  private val onNavigate: (CommonNavigation) -> Unit,
  private val tabIndex: Int,
  private val onLoginClick: () -> Unit,
  private val onLogoutClick: () -> Unit,
  private val onSettingsClick: () -> Unit,
  private val badgeCount: Int,
  private val appContext: AppContext,
  private val onRateClick: () -> Unit,
  private val onShareClick: () -> Unit,
  private val onPhoneCall: (String, String) -> Unit,
  private val onLinkClick: (Pair<String, String>) -> Unit,
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    val moreData = uiState.moreData
    // Items are skipped only while enabled and no data is available yet.
    if (!enabled || moreData != null) {
      // Both objects are created once per invoke call and captured by the item lambdas, so they
      // always read the uiState held by this instance.
      val moreProfileGroupItem = MoreProfileGroupItem(uiState, onNavigate)
      scope.item(content = { moreProfileGroupItem(this) })
      val moreGroupsList = MoreGroupsListItem(
        uiState,
        onLoginClick,
        onLogoutClick,
        onSettingsClick,
        onNavigate,
        appContext,
        onRateClick,
        onShareClick,
        onPhoneCall,
        onLinkClick,
      )
      // Added second, so it appears below the profile group in the list.
      scope.item(content = { moreGroupsList(this) })
    }
  }
}
