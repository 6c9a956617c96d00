/*
 * Draws a section fragment's screen from its fake data in a fixed state: not loading, no error,
 * and an empty side-effect flow, with EmptyPageAction so that page clicks do nothing.
 */
package app.staticpages

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.emptyFlow
import ru.sylavan.app.presentation.staticpages.ds.SectionFragmentDS

class SectionFragmentContent(private val fragment: SectionFragmentDS) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        fragment.SectionScreen(
            isLoading = false,
            error = null,
            sideEffects = emptyFlow(),
            onNavigate = NoOpNavigationHandler,
            onRefresh = NoOpAction,
            section = fragment.getFakeData(),
            onPageClick = EmptyPageAction,
        )
    }
}
