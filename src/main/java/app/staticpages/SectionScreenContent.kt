/*
 * Renders a section's pages in a full-size, padded LazyColumn on the theme's primaryLvl1
 * background, and leaves item creation to SectionListContent.
 */
package app.staticpages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppThemeLocal
import ru.sylavan.app.presentation.staticpages.ds.SectionFragmentDS
import ru.sylavan.app.presentation.staticpages.model.PageVO
import ru.sylavan.app.presentation.staticpages.model.SectionVO

/**
 * Composable content for section screen
 */
class SectionScreenContent(
    private val section: SectionVO?,
    private val dataSource: SectionFragmentDS,
    private val onPageClick: (PageVO) -> Unit
) {
    /**
     * A new SectionListContent is built on each recomposition from the current fields.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Padding is applied before fillMaxSize and background, so the background fills only the
        // padded inner area.
        LazyColumn(modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .background(
                color = AppThemeLocal.AppColorsKey.current.primaryLvl1
            ),
            content = SectionListContent(
                section = section,
                dataSource = dataSource,
                onPageClick = onPageClick
            )
        )
    }
}
