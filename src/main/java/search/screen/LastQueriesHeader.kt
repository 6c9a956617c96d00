/*
 * Draws the header row of the last-queries section: the last_queries title with a clear button
 * that calls onClear, full width, at the info height, over the primaryLvl1 background.
 */
package search.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import app.theme.AppDimens
import app.theme.AppThemeLocal
import app.ui.TitleButton
import androidx.compose.ui.unit.dp

/** Last queries header with a clear action. */
class LastQueriesHeader(
    @Suppress("UNUSED_PARAMETER") @JvmField val changedFlags: Int,
    @JvmField val onClear: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Same height and horizontal padding as the row in ResultsCountText, with zero vertical
        // padding so the height alone sets the row's size.
        val modifier = Modifier.fillMaxWidth().height(AppDimens.infoHeight)
            .padding(start = AppDimens.contentPadding, top = 0.dp, end = AppDimens.endPadding, bottom = 0.dp)
        val colors = AppThemeLocal.AppColorsKey.current
        val text = stringResource(R.string.last_queries)
        val btn = stringResource(R.string.clear)
        // The background is added after the padding, so it fills only the area inside the
        // horizontal padding.
        TitleButton(modifier.background(colors.primaryLvl1, RectangleShape), text, btn, onClick = onClear)
    }
}
