/*
 * Renders the body of a static page inside a padded, theme-coloured column and picks the content
 * by the page's runtime type. HTML pages go to a web view, which reports link clicks and load
 * start and finish through the stored callbacks. Map pages go to a point list, whose item clicks
 * pass a string to onMapPointClick. The page and callbacks are fixed at construction, while the
 * padding is supplied on each invocation.
 */
package app.staticpages.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import ru.sylavan.app.presentation.staticpages.ds.PointListViewScreen
import ru.sylavan.app.presentation.staticpages.ds.WebViewScreen
import ru.sylavan.app.presentation.staticpages.model.HTMLPageVO
import ru.sylavan.app.presentation.staticpages.model.MapPageVO
import ru.sylavan.app.presentation.staticpages.model.PageVO

class StaticPageContentLambda(
    private val page: PageVO,
    private val onOpenUrl: (String) -> Boolean,
    private val onPageStarted: () -> Unit,
    private val onPageFinished: () -> Unit,
    private val onMapPointClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: BoxScope,
        padding: PaddingValues
    ) {
        val colors = AppThemeLocal.AppColorsKey.current
        // Padding is applied before background, so the padded margin stays uncoloured and only the
        // inner area is filled with primaryLvl1.
        Column(modifier = Modifier
            .padding(padding)
            .background(colors.primaryLvl1)) {
            // A page of any other type matches neither branch and leaves the column empty.
            when (page) {
                is HTMLPageVO -> {
                    WebViewScreen(
                        page = page,
                        onClick = onOpenUrl,
                        onPageStarted = onPageStarted,
                        onPageFinished = onPageFinished
                    )
                }

                is MapPageVO -> {
                    PointListViewScreen(
                        modifier = Modifier.padding(horizontal = AppPaddings.horizontal),
                        page = page,
                        onClick = { onMapPointClick(it) }
                    )
                }
            }
        }
    }
}
