/*
 * Collects the state and callbacks of the individual products screen (list state, banners, refresh
 * flag, an optional error and a flow of side effects) and hands them over in one call. The stored
 * names differ from the callee's parameter names, so named arguments do the mapping and the
 * constructor order does not matter.
 */
package braveno

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.deeplink.AppError
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.IndividualBanner
import ru.sylavan.app.presentation.main.promotions.braveno.ds.BraveNoFragmentDS

/**
 * Holds the arguments for the individual products screen and passes them on to the fragment's
 * BraveNoScreen composable.
 */
class BraveNoScreenContent(
    private val fragment: BraveNoFragmentDS,
    private val screenModifier: Modifier,
    private val pullState: LazyListState,
    private val banners: kotlinx.collections.immutable.ImmutableList<IndividualBanner>,
    private val onBannerClick: (IndividualBanner) -> Unit,
    private val onRefresh: () -> Unit,
    private val onRetry: () -> Unit,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val sideEffects: kotlinx.coroutines.flow.Flow<CommonSideEffect>,
    private val isRefreshing: Boolean,
    private val errorUi: AppError?,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) {
    @Composable
    operator fun invoke() {
        // onRetry is passed as onErrorRefresh, apart from onRefresh, so the error state can have
        // its own reload action; errorUi may be null and is passed on as is, as is the sideEffects
        // flow, which this class does not collect itself.
        fragment.BraveNoScreen(
            modifier = screenModifier,
            listState = pullState,
            banners = banners,
            onBannerClick = onBannerClick,
            onRefresh = onRefresh,
            onErrorRefresh = onRetry,
            onNavigate = onNavigate,
            sideEffect = sideEffects,
            isRefreshing = isRefreshing,
            error = errorUi,
        )
    }
}
