/*
 * Draws a full-width title row showing the product count as a plural string, with no button, over
 * the primaryLvl1 background.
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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import ru.sylavan.app.R
import app.theme.AppDimens
import app.theme.AppThemeLocal
import app.ui.TitleButton

class ResultsCountText(@JvmField val count: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // count is passed twice: once to pick the plural form and once as the format argument that
        // fills the number into the text.
        val text = pluralStringResource(R.plurals.goods_quantity, count, count)
        val modifier = Modifier.fillMaxWidth().height(AppDimens.infoHeight)
            .padding(start = AppDimens.contentPadding, top = 0.dp, end = AppDimens.endPadding, bottom = 0.dp)
        val colors = AppThemeLocal.AppColorsKey.current
        // null for the button text leaves the title alone in the row; the background sits inside
        // the horizontal padding.
        TitleButton(modifier.background(colors.primaryLvl1, RectangleShape), text, null)
    }
}
