/*
 * Captures every argument of the cards screen, so it can be passed as a parameterless composable
 * object. Invoking it forwards those arguments to MyCardsScreen by name.
 */
package app.mycards.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.mycards.ds.MyCardsScreen
import ru.sylavan.app.presentation.mycards.ds.MyCardsScreenState

/**
 * The whole cards screen with every captured argument.
 */
internal class MyCardsScreenLambda(
    val state: MyCardsScreenState,
    val isLoading: Boolean,
    val error: AppError?,
    val sideEffects: Flow<CommonSideEffect>,
    val onNavigate: (CommonNavigation) -> Unit,
    val onError: () -> Unit,
    val onAddCard: () -> Unit,
    val lazyListState: LazyListState,
    val bottomPadding: Dp
) {
    @Composable
    operator fun invoke() {
        // Several local names differ from MyCardsScreen's parameters: sideEffects maps to
        // sideEffect, onAddCard to onAddCardClick and lazyListState to listState. Passing by name
        // keeps this mapping correct whatever the parameter order.
        MyCardsScreen(
            screenState = state,
            isLoading = isLoading,
            error = error,
            sideEffect = sideEffects,
            onNavigate = onNavigate,
            onError = onError,
            onAddCardClick = onAddCard,
            listState = lazyListState,
            bottomPadding = bottomPadding
        )
    }
}
