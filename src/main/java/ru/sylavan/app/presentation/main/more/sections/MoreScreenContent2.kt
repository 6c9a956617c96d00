/*
 * Composable that hosts the More screen's lazy list. Each invoke builds a MoreLazyListContent from
 * this object's constructor values and passes it to a LazyColumn as its content lambda. The scroll
 * position lives in the caller-supplied screenState, so it survives a recomposition that creates a
 * new instance of this class.
 */
package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.context.AppContext
import theme.LocalAppShapes
import app.theme.AppThemeLocal

class MoreScreenContent2(
  private val contentPadding: PaddingValues,
  private val screenState: LazyListState,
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
) {
  @Composable
  operator fun invoke() {
    val moreLazyListContent = MoreLazyListContent(
      enabled,
      uiState,
      onNavigate,
      tabIndex,
      onLoginClick,
      onLogoutClick,
      onSettingsClick,
      badgeCount,
      appContext,
      onRateClick,
      onShareClick,
      onPhoneCall,
      onLinkClick,
    )
    // Modifier order matters here. Background comes before padding, so the theme colour fills the
    // whole area including contentPadding. Clip comes after padding, so only the inset list region
    // gets the bottom-sheet shape. fillMaxSize then makes that inset region take all the remaining
    // space.
    LazyColumn(
      modifier = Modifier
        .background(
          color = AppThemeLocal.AppColorsKey.current.primaryLvl1,
          shape = RectangleShape,
        )
        .padding(contentPadding)
        .clip(LocalAppShapes.current.bottomSheet)
        .fillMaxSize(),
      state = screenState,
      content = moreLazyListContent,
    )
  }
}
