/*
 * Hosts the profile children screen: it collects WelvaRelUiState from a Koin-provided
 * WelvaRelViewModelDS and renders it through WelvaRelScreen inside AppTheme. WelvaRelScreen passes
 * the top bar, error, loading and side effects to BasicScreenDS, and places the list content in
 * the padding that BasicScreenDS gives it. The base fragment's onRefresh reaches BasicScreenDS as
 * its refresh click, by way of the onBack parameter.
 */
package ru.sylavan.app.presentation.profile.welvarel

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.data.model.response.Child
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import theme.AppTheme
import app.welvarel.ui.WelvaRelScreenContent
import app.welvarel.ui.WelvaRelScreenContent2

class WelvaRelFragmentDS : BaseComposeFragmentDS() {

    /**
     * The onBack argument is used as BasicScreenDS's onRefreshClick. FragmentContent passes its
     * onRefresh as onBack, so the refresh click calls the fragment's refresh.
     */
    @Composable
    internal fun WelvaRelScreen(
        state: WelvaRelUiState,
        onAddChild: () -> Unit,
        onInfo: () -> Unit,
        onBack: () -> Unit,
        onNavigate: (CommonNavigation) -> Unit,
        sideEffects: Flow<CommonSideEffect>,
        isLoading: Boolean,
        error: AppError?
    ) = BasicScreenDS(
        topBar = { WelvaRelScreenContent(onNavigate = onNavigate) },
        error = error,
        isLoading = isLoading,
        sideEffect = sideEffects,
        onRefreshClick = onBack,
        onNavigate = onNavigate,
    ) { paddings ->
        Column {
            // innerPadding is the paddings value that BasicScreenDS's content lambda receives, so
            // the list sits clear of the top bar.
            WelvaRelScreenContent2(
                innerPadding = paddings,
                state = state,
                onAddChildClick = onAddChild,
                onInfoClick = onInfo
            )
        }
    }

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
        // Reading value below makes this composable recompose whenever a new state is emitted.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        AppTheme {
            // AddKidClickAction and ChildrenRuleClickAction are constructed with this fragment
            // each time FragmentContent recomposes.
            WelvaRelScreen(
                state = uiState.value,
                onAddChild = AddKidClickAction(this),
                onInfo = ChildrenRuleClickAction(this),
                onBack = onRefresh,
                onNavigate = onNavigate,
                sideEffects = sideEffect,
                isLoading = isLoading,
                error = error
            )
        }
    }

    @Composable
    fun PromoCodePreview() {
        val state = WelvaRelUiState(
            kids = listOf(
                Child(
                    name = "Rjkz awhawkfh kawuhf kauwfhkuwadkwm kdawmdk dd dda",
                    sexCode = "M",
                    birthDate = "2000-03-11",
                ),
                Child(
                    name = "PLPAWLPLF",
                    sexCode = "F",
                    birthDate = "2022-04-11",
                )
            )
        )

        AppTheme {
            WelvaRelScreen(
                state = state,
                onAddChild = { },
                onInfo = { },
                onBack = { },
                onNavigate = { },
                sideEffects = emptyFlow(),
                isLoading = false,
                error = null
            )
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val screenId: EcomScreen
        get() = EcomScreen.PROFILE_CHILDREN

    /**
     * The Koin viewModel delegate resolves lazily; in this file, the first read happens when
     * FragmentContent reads uiState.
     */
    override val viewModel: WelvaRelViewModelDS by viewModel()
}
