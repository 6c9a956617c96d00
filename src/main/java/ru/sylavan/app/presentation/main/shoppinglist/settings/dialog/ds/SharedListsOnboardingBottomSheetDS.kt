/*
 * Shows a bottom sheet that invites the user to add people to a shopping list, with one button
 * that shares an invitation link. The list id travels through fragment arguments set in show() and
 * is handed, with the activity-scoped ShoppingListsFlowViewModel, to
 * SharedListsOnboardingViewModelDS through Koin parameters. When the content first enters
 * composition, the sheet records that onboarding was shown. It also reports a screen id and
 * initial parameters to analytics.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.AppError
import theme.AppTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.delegates.argument
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel

class SharedListsOnboardingBottomSheetDS : BaseBottomSheetFragmentDS() {
  override val defaultViewModelCreationExtras: CreationExtras
    get() = CreationExtras.Empty

  /**
   * Read from the arguments Bundle under ARG_SHOPPING_LIST_ID, so an instance must be created
   * through show(), which puts this key.
   */
  private val shoppingListId: String by argument<String>(ARG_SHOPPING_LIST_ID)

  /**
   * activityViewModel is scoped to the host activity, so this sheet writes the onboarding flag into
   * the same instance the shopping-list screens observe.
   */
  private val flowViewModel: ShoppingListsFlowViewModel by activityViewModel()

  /**
   * Parameter order must match the constructor of SharedListsOnboardingViewModelDS: the flow view
   * model first, then the list id.
   */
  override val viewModel: SharedListsOnboardingViewModelDS by viewModel {
    parametersOf(flowViewModel, shoppingListId)
  }

  @Composable
  override fun FragmentContent(
    isFullscreenError: Boolean,
    error: AppError?,
    sideEffect: Flow<CommonSideEffect>,
    onNavigate: (CommonNavigation) -> Unit,
    onRefresh: () -> Unit
  ) {
    // The Unit key makes this run once per entry into composition, not on every recomposition, so
    // the flag is set as soon as the sheet shows, whether or not the button is tapped.
    LaunchedEffect(Unit) { flowViewModel.onboardingShown = true }

    AppTheme {
      ListActionScreen(
        titleResId = R.string.shopping_list_add_user_title,
        subtitleResId = R.string.shopping_list_add_user_message,
        iconResId = R.drawable.ic_user_added,
        onAction = viewModel::shareInvitationLink,
        buttonTextResId = R.string.shopping_list_add_user_action,
        isFullscreen = isFullscreenError,
        error = error,
        sideEffect = sideEffect,
        onNavigate = onNavigate,
        onRefresh = onRefresh
      )
    }
  }

  @Preview
  @Composable
  fun SharedListsOnboardingScreenPreview() {
    AppTheme {
      // Uses no-op callbacks and an empty side-effect flow so it renders without a view model.
      ListActionScreen(
        titleResId = R.string.shopping_list_add_user_title,
        subtitleResId = R.string.shopping_list_add_user_message,
        iconResId = R.drawable.ic_user_added,
        onAction = {},
        buttonTextResId = R.string.shopping_list_add_user_action,
        isFullscreen = false,
        error = null,
        sideEffect = emptyFlow(),
        onNavigate = {},
        onRefresh = {}
      )
    }
  }

  override val screenId: EcomScreen
    get() = EcomScreen.SHOPPING_LIST_GOODS_ADD_MEMBER

  override val screenParamsInitial: Map<String, String>
    get() = mapOf(
      "main_screen" to EcomScreen.SHOPPING_LIST_MAIN.screenName
    )

  companion object {
    private const val ARG_SHOPPING_LIST_ID = "ARG_SHOPPING_LIST_ID"

    /**
     * Показывает диалоговое окно через переданный менеджер фрагментов
     *
     * @param fm [FragmentManager] менеджер фрагментов
     * @param shoppingListId идентификатор списка покупок
     * @param tag Тег вьюхи (фрагмента)
     */
    @JvmOverloads
    fun show(
      fm: FragmentManager,
      shoppingListId: String,
      tag: String = SharedListsOnboardingBottomSheetDS::class.java.name
    ) {
      val fragment = SharedListsOnboardingBottomSheetDS()
      // Arguments are attached before show() so the delegated shoppingListId property can read the
      // id whenever it is first accessed.
      fragment.arguments = Bundle().also { it.putString(ARG_SHOPPING_LIST_ID, shoppingListId) }
      fragment.show(fm, tag)
    }
  }
}
