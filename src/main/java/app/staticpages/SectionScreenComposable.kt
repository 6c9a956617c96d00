/*
 * Captures all inputs of the data source's SectionScreen so that the screen can be rendered by
 * invoking this object from a composable. It adds no logic and passes each value through in the
 * same order.
 */
package app.staticpages

import androidx.compose.runtime.Composable
import app.deeplink.AppError
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.staticpages.ds.SectionFragmentDS
import ru.sylavan.app.presentation.staticpages.model.PageVO
import ru.sylavan.app.presentation.staticpages.model.SectionVO

/**
 * Composable content for section screen
 */
class SectionScreenComposable(
    private val dataSource: SectionFragmentDS,
    private val isLoading: Boolean,
    private val themeState: AppError,
    private val sideEffects: kotlinx.coroutines.flow.Flow<CommonSideEffect>,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val onBack: () -> Unit,
    private val section: SectionVO?,
    private val onPageClick: (PageVO) -> Unit
) {
    /**
     * The fields are fixed at construction, so a changed loading flag or section needs a new
     * instance before it shows up.
     */
    @Composable
    operator fun invoke() {
        dataSource.SectionScreen(
            isLoading,
            themeState,
            sideEffects,
            onNavigate,
            onBack,
            section,
            onPageClick
        )
    }
}
