package ru.sylavan.app.presentation.mycards.ds

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.deeplink.AppError
import app.theme.AppPaddings
import app.ui.compose.bottomBarPadding
import theme.AppTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.designsystem.base.BaseLazyListComposeFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.Card
import ru.sylavan.app.domain.model.Status
import ru.sylavan.app.domain.model.Type
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.presentation.base.dialog.CardBlockedDialog
import ru.sylavan.app.presentation.navigation.AuthNavigator

class MyCardsFragmentDS : BaseLazyListComposeFragmentDS() {
    private val navigatorLazy: Lazy<AuthNavigator> = inject()

    override val viewModel: MyCardsViewModelDS by viewModel()
    override val screenId: EcomScreen
        get() = EcomScreen.MY_BONUS_CARDS

    // No default creation extras are handed to the view model factory.
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    @Composable
    override fun FragmentListContent(
        listState: LazyListState,
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        val backMessage by appActivityViewModel.backMessageEvent.observeAsState()
        // Starts as false so no blocked dialog appears before the flow emits.
        val isCardBlocked by appActivityViewModel.isCardBlocked.observeAsState(initial = false)

        // Keyed on backMessage, so this reruns only when a new event object arrives;
        // contentIfNotHandled lets one event trigger the snackbar and refresh just once.
        LaunchedEffect(backMessage) {
            val message = backMessage?.getContentIfNotHandled()
            if (message != null && message.needToShow) {
                message.messageResId?.let {
                    viewModel.showSnackbar(CommonSideEffect.SnackBar.ok(it))
                }
                // The list is refreshed for any message that asks to be shown, even when it
                // carries no string resource.
                viewModel.onRefreshClick()
            }
        }

        // Keyed on the flag, so the dialog opens once per change to true and not on every
        // recomposition; the initial false shows nothing.
        LaunchedEffect(isCardBlocked) {
            if (isCardBlocked == true) {
                CardBlockedDialog.show(childFragmentManager)
            }
        }

        // Bottom padding follows whether the bottom navigation view is visible, so the list's last
        // items are not hidden beneath it.
        val bottomPadding = bottomBarPadding(isBottomNavigationViewIsVisible.value)

        AppTheme(false) {
            MyCardsScreen(
                screenState = viewModel.screenState,
                isLoading = isLoading,
                error = error,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onError = {
                    onRefresh()
                },
                onAddCardClick = ::onAddCardClick,
                listState = listState,
                bottomPadding = bottomPadding,
            )
        }
    }

    @Composable
    fun MyCardsScreenPreview() = AppTheme(false) {
        // Preview data holds one active and one user-blocked card, so both card states render.
        val screenState = MyCardsScreenState().apply {
            showCards(
                listOf(
                    Card(number = "1234567890123456", displayNumber = "1234567890123456", type = Type.VIRTUAL, status = Status.ACTIVE),
                    Card(number = "6543210987654321", displayNumber = "6543210987654321", type = Type.VIRTUAL, status = Status.BLOCKED_BY_USER)
                )
            )
        }
        MyCardsScreen(
            screenState = screenState,
            isLoading = false,
            error = null,
            sideEffect = emptyFlow(),
            onNavigate = {},
            onError = {},
            onAddCardClick = {},
            listState = rememberLazyListState(),
            bottomPadding = AppPaddings.bottom
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press pops this fragment off the navigation back stack.
        addOnBackPressedCallback {
            findNavController().popBackStack()
        }
    }

    /**
     * The add-card click is tracked before navigating, with this screen given as both origin and
     * analytics id.
     */
    internal fun onAddCardClick() {
        viewModel.trackAddNewCard(screenId)
        navigatorLazy.value.navigateToAddCard(
            navController = findNavController(),
            isFromAuth = false,
            previousScreen = screenId,
        )
    }

    companion object {
        const val KEY_12 = 887047934
    }
}
