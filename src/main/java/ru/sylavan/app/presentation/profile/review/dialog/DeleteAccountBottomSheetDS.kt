/*
 * Builds a bottom sheet with a trash icon, a title and subtitle from string resources, and a
 * tappable row showing phone text beside a call icon. Callers open it through the companion show,
 * which stores the close callback before showing the fragment. FragmentContent wraps the sheet in
 * the theme and turns a tap on the row into a DialPhone navigation. The sheet keeps no state, so
 * it is backed by a stub view model.
 */
package ru.sylavan.app.presentation.profile.review.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.cake.ui.BottomSheetWithStrings
import app.deeplink.AppError
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme
import androidx.compose.foundation.clickable
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.profile.review.ds.CONTACT_CENTER_PHONE

class DeleteAccountBottomSheetDS : BaseBottomSheetFragmentDS() {

  companion object {
    @JvmOverloads
    fun show(fm: FragmentManager, tag: String = DeleteAccountBottomSheetDS::class.java.name, onBSClosed: () -> Unit) {
      with(DeleteAccountBottomSheetDS()) {
        this.onBSClosed = onBSClosed
        show(fm, tag)
      }
    }
  }

  /**
   * No extras are passed to view model creation, which matches the fixed stub view model below.
   */
  override val defaultViewModelCreationExtras: CreationExtras
    get() = CreationExtras.Empty

  /**
   * Screen identifier of the analytics EcomScreen type.
   */
  override val screenId: EcomScreen
    get() = EcomScreen.PROFILE_DELETION

  // The sheet has no state of its own, so a stub view model is used
  override val viewModel: BaseComposeViewModelDS
    get() = StubComposeViewModel

  /**
   * Only onNavigate is used; isLoading, error, sideEffect and onRefresh are ignored.
   */
  @Composable
  override fun FragmentContent(
    isLoading: Boolean,
    error: AppError?,
    sideEffect: Flow<CommonSideEffect>,
    onNavigate: (CommonNavigation) -> Unit,
    onRefresh: () -> Unit
  ) {
    AppTheme(false) {
      // Tapping the phone row only emits DialPhone with the contact centre number; dialing is left
      // to whatever handles onNavigate, so this sheet never starts a call itself.
      ProfileAccountDeleteBS { onNavigate(CommonNavigation.DialPhone(CONTACT_CENTER_PHONE)) }
    }
  }

  /**
   * The tap action is a parameter, so the preview can pass a no-op instead of a navigation call.
   */
  @Composable
  fun ProfileAccountDeleteBS(onDialPhone: () -> Unit) {
    BottomSheetWithStrings(
      iconRes = R.drawable.ic_trash,
      title = stringResource(id = R.string.profile_delete),
      subtitle = stringResource(id = R.string.profile_delete_info),
    ) {
      // Padding comes before clickable, so the bottom padding lies outside the touch area, while
      // the text and the icon both trigger onDialPhone.
      Row(
        modifier = Modifier
          .padding(bottom = AppPaddings.bottom)
          .clickable { onDialPhone() },
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // weight(1f) gives the text column all the width left over, which pushes the call icon to
        // the row's end.
        Column(
          modifier = Modifier.weight(1f),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Text(
            text = stringResource(id = R.string.profile_phone_info),
            style = LocalAppTheme.typography.current.bodyB2,
            color = AppThemeLocal.AppColorsKey.current.regularGrey
          )
          Text(text = stringResource(id = R.string.profile_phone), style = LocalAppTheme.typography.current.titleH2)
        }
        // A null contentDescription means accessibility services treat the icon as decorative.
        Image(
          painter = painterResource(id = R.drawable.ic_call_to_cc),
          contentDescription = null
        )
      }
    }
  }

  /**
   * The preview renders the sheet with an empty tap action, so tapping the row there does nothing.
   */
  @Preview
  @Composable
  fun ProfileAccountDeleteBSPreview() {
    AppTheme(false) {
      ProfileAccountDeleteBS {}
    }
  }
}
