package app.staticpages

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.staticpages.ds.SectionFragmentDS

/**
 * Renders the section screen with fake data, an empty holder and no-op handlers, so nothing
 * navigates.
 */
class SectionFragmentContent(private val fragment: SectionFragmentDS) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        fragment.SectionScreen(
            spaceDown = false,
            spaceUp = null,
            holder = KeeperHolder.Empty,
            navigationHandler = NoOpNavigationHandler,
            action = NoOpAction,
            staticPagesList = fragment.fakeData,
            navigateToPage = EmptyPageAction,
        )
    }
}
