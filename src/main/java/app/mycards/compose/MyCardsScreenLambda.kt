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
    val enabled: Boolean,
    val error: AppError?,
    val sideEffects: Flow<CommonSideEffect>,
    val onNavigate: (CommonNavigation) -> Unit,
    val onAddCard: () -> Unit,
    val onBack: () -> Unit,
    val lazyListState: LazyListState,
    val bottomPadding: Dp
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MyCardsScreen(
            state = state,
            enabled = enabled,
            error = error,
            sideEffects = sideEffects,
            onNavigate = onNavigate,
            onBack = onBack,
            onAddCard = onAddCard,
            lazyListState = lazyListState,
            bottomPadding = bottomPadding
        )
    }
}
