/*
 * Shows one FAQ question and its answer in Compose. The question comes from the parent fragment's
 * FAQ flow view model as LiveData, is observed as state, and is passed with the base class's
 * error, side effect and navigation callbacks into a basic screen with a question top bar and
 * answer content.
 */
package ru.sylavan.app.presentation.faq.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import app.faq.FaqQuestionTopBar
import app.faq.FaqDetailedAnswerContent
import theme.AppTheme
import app.deeplink.AppError

class FaqDetailedQuestionFragmentDS: BaseComposeFragmentDS() {

    /**
     * The base class's view model is a stub; the screen's data comes from flowViewModel instead.
     */
    override val viewModel: BaseComposeViewModelDS = StubComposeViewModel
    /**
     * Resolved lazily on first use, so by then the fragment must sit under a parent fragment or
     * requireParentFragment throws; it shares that parent's view model instance.
     */
    private val flowViewModel by lazy { requireParentFragment().getViewModel<FaqFlowViewModelDS>() }

    override val screenId: EcomScreen
        get() = EcomScreen.SCREEN_NOT_NEEDED

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    // Fragment content using the reusable template.
    @Composable
    override fun FragmentContent(
        dismissible: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // Null until the LiveData holds a value, and the top bar and content receive that null.
        val domain by flowViewModel.questionDetailed.observeAsState()
        // Remembered across recompositions and starting from dismissible; the top bar click sets
        // it to true and the back click resets it to dismissible.
        var isAnswerVisible by remember { mutableStateOf(dismissible) }
        AppTheme(false) {
            FaqDetailedScreen(
                dismissible,
                error,
                sideEffect,
                onNavigate,
                onRefresh,
                domain,
                { isAnswerVisible = true },
                { isAnswerVisible = dismissible },
            )
        }
    }

    @Composable
    internal fun FaqDetailedScreen(
        dismissible: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigationEvent: (CommonNavigation) -> Unit,
        onRetryRequest: () -> Unit,
        domain: FaqQuestionDomain?,
        onTopBarClick: () -> Unit,
        onBackClick: () -> Unit
    ) {
        // The dismissible flag is passed as the loading state, and FaqDetailedAnswerContent
        // returns a lambda that is invoked with the block's receiver and argument.
        BasicScreenDS(
            modifier = Modifier,
            topBar = { FaqQuestionTopBar(domain, onNavigationEvent) },
            error = error,
            isLoading = dismissible,
            sideEffect = sideEffect,
            onRefreshClick = onRetryRequest,
            onNavigate = onNavigationEvent,
            block = { FaqDetailedAnswerContent(domain, onNavigationEvent, onTopBarClick, onBackClick)(this, it) }
        )
    }

    /**
     * Renders the screen with fixed sample question data, loading off, no error, an empty side
     * effect flow and no-op callbacks.
     */
    @Composable
    fun FaqDetailedScreenPreview() {
        AppTheme(false) {
            FaqDetailedScreen(
                dismissible = false,
                error = null,
                sideEffect = emptyFlow(),
                onNavigationEvent = {},
                onRetryRequest = {},
                domain = FaqQuestionDomain(
                    22,
                    "questionText",
                    "answerText"
                ),
                onTopBarClick = {},
                onBackClick = {}
            )
        }
    }
}
