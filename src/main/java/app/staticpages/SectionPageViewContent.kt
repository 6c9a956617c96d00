/*
 * Captures a data source, modifier, page and callback so that a composable caller can render
 * SectionPageView by invoking this object. onBack goes in the slot that SectionListContent fills
 * with a PageClickAction.
 */
package app.staticpages

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.staticpages.ds.SectionFragmentDS
import ru.sylavan.app.presentation.staticpages.model.PageVO

/**
 * Composable content for section page item
 */
class SectionPageViewContent(
    private val dataSource: SectionFragmentDS,
    private val modifier: Modifier,
    private val page: PageVO,
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        dataSource.SectionPageView(
            modifier,
            page,
            onBack
        )
    }
}
