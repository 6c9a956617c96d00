/*
 * Renders the barcode search prompt inside a column: a full-width, square-cornered block tinted
 * with the theme's primaryLvl1 color. The block shows an InfoItem with an icon, a localized title
 * and message, and a start-scan button wired to onStartScan.
 */
package scanner.intro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.event.InfoItem
import app.event.UniversalEvent
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import ru.sylavan.app.R

@Composable
internal fun ColumnScope.SearchByBarcodeContent(
    onStartScan: () -> Unit,
) {
    val boxModifier = Modifier
        .fillMaxWidth()
        .background(
            color = AppThemeLocal.AppColorsKey.current.primaryLvl1,
            shape = RectangleShape
        )

    // Padding comes after the background, so the tint fills the whole block while the padding only
    // insets the content; the horizontal padding reuses the bottom padding value.
    InfoItem(
        modifier = boxModifier
            .padding(top = AppPaddings.topPadding, bottom = AppPaddings.bottomPadding)
            .padding(horizontal = AppPaddings.bottomPadding),
        event = UniversalEvent.FullscreenEvent(
            icon = R.drawable.ic_search_barcode,
            title = stringResource(R.string.search_by_barcode),
            subtitle = stringResource(R.string.search_by_barcode_message),
            primaryBtnTitle = stringResource(R.string.start_scan),
            onPrimaryBtnClick = onStartScan,
        )
    )
}
