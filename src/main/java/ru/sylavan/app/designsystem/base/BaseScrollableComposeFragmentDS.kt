/*
 * Base fragment for screens in a plain scrollable container. It keeps one ScrollState and passes
 * it to the subclass via FragmentListContent whenever FragmentContent composes. scrollToTop
 * animates that state back to pixel offset 0.
 */
package ru.sylavan.app.designsystem.base

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect

abstract class BaseScrollableComposeFragmentDS : BaseComposeFragmentDS(), ScrollableContent {
    /**
     * Lives on the fragment, not in composition, so the offset survives recomposition; it starts
     * at 0 pixels, which is the top.
     */
    val listState = ScrollState(INITIAL_SCROLL_VALUE)

    @Composable
    override fun FragmentContent(
        isFullscreenError: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        FragmentListContent(listState, isFullscreenError, error, sideEffect, onNavigate, onRefresh)
    }

    @Composable
    abstract fun FragmentListContent(
        listState: ScrollState,
        isFullscreenError: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    )

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Метод скроллящий список к первому элементу.
     * На основе [compositionScope]
     */
    override fun scrollToTop() {
        compositionScope.launch {
            // Animated scroll back to offset 0, launched in a coroutine because animateScrollTo
            // suspends until the animation ends.
            listState.animateScrollTo(INITIAL_SCROLL_VALUE)
        }
    }

    private companion object {
        private const val INITIAL_SCROLL_VALUE = 0
    }
}
