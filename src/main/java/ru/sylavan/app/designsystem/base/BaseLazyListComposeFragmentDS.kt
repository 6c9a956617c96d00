/*
 * Base fragment for lazy-list screens. It owns one LazyListState and hands it to the subclass
 * through FragmentListContent each time FragmentContent composes. scrollToTop uses that same state
 * to jump back to the first item.
 */
package ru.sylavan.app.designsystem.base

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect

abstract class BaseLazyListComposeFragmentDS : BaseComposeFragmentDS(), ScrollableContent {

    /**
     * Kept as a fragment field rather than remembered in composition, so the position survives
     * recomposition and scrollToTop can reach it.
     */
    val listState = LazyListState()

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
        listState: LazyListState,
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
            // Jumps to index 0 at once, without animation, unlike the ScrollState variant.
            listState.scrollToItem(0)
        }
    }
}
