/*
 * Shows a fixed onboarding bottom sheet about screen brightness, with a title, description, icon
 * and one button that dismisses it. It supplies a stub view model and empty creation extras.
 * FragmentContent, overriding the base fragment, wraps the sheet in the app theme and wires the
 * button to dismiss. The companion's show creates a fresh instance and shows it through the given
 * FragmentManager under a tag.
 */
package ru.sylavan.app.presentation.card.ds

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.Flow
import app.cake.ui.BottomSheetWithStringResIds
import card.UnderstandButtonContent
import app.deeplink.AppError
import theme.AppTheme
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen

class BrightnessOnboardingBottomSheetDS : BaseBottomSheetFragmentDS() {

  @Composable
  internal fun BrightnessOnboardingBottomSheetScreen(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
  ) {
    BottomSheetWithStringResIds(
      subtitleRes = R.string.brightness_onboarding_description,
      iconRes = R.drawable.ic_brigthness_default,
      titleRes = R.string.brightness_onboarding_title,
    ) {
      // UnderstandButtonContent returns a composable lambda, so the trailing () invokes it inside
      // the sheet content.
      UnderstandButtonContent(
        onDismiss = onDismiss
      )()
    }
  }

  override val viewModel: BaseComposeViewModelDS
    get() = StubComposeViewModel

  override val defaultViewModelCreationExtras: CreationExtras
    get() = CreationExtras.Empty

  override val screenId: EcomScreen
    get() = EcomScreen.ONBOARDING_BRIGHTNESS

  @Composable
  override fun FragmentContent(
    isVisible: Boolean,
    error: AppError?,
    sideEffect: Flow<CommonSideEffect>,
    onNavigate: (CommonNavigation) -> Unit,
    onRefresh: () -> Unit
  ) {

    AppTheme(false) {
      BrightnessOnboardingBottomSheetScreen(
        onDismiss = ::dismiss
      )
    }
  }

  @Preview
  @Composable
  fun BrightnessOnboardingBottomSheetPreview() {
    AppTheme(false) {
      BrightnessOnboardingBottomSheetScreen(
        onDismiss = {}
      )
    }
  }

  companion object {
    /**
     * The default tag is the class name, so repeated calls that keep the default share one tag.
     */
    fun show(fm: FragmentManager, tag: String = BrightnessOnboardingBottomSheetDS::class.java.name) {
      BrightnessOnboardingBottomSheetDS().show(fm, tag)
    }
  }
}
