package app.mycards.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.mycards.ds.MyCardsFragmentDSKt
import ru.sylavan.app.presentation.mycards.ds.MyCardsScreenState
import screen.ScreenViewModel

/**
 * Restart lambda for the whole cards screen; it re-enters with every captured argument and the
 * force bit set.
 */
class MyCardsScreenLambda(
    val state: MyCardsScreenState,
    val enabled: Boolean,
    val viewModel: ScreenViewModel?,
    val sideEffects: Flow<CommonSideEffect>,
    val onNavigate: (CommonNavigation) -> Unit,
    val onAddCard: () -> Unit,
    val onBack: () -> Unit,
    val lazyListState: LazyListState,
    val bottomPadding: Float,
    val changedFlags: Int
) : (
    Any?,
    Any?
) -> Unit {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val i1 = updateChangedFlags(changedFlags or 1)
        MyCardsFragmentDSKt.`_access$MyCardsScreen_4GbNoi8`(
            state,
            enabled,
            viewModel,
            sideEffects,
            onNavigate,
            onAddCard,
            onBack,
            lazyListState,
            bottomPadding,
            composer,
            i1
        )
    }
}
