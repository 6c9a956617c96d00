/*
 * Draws one full-width line of the given text in regular grey with the bodyB2 style, over the
 * primaryLvl1 background, padded by itemPadding.
 */
package search.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

class SearchQueryText(
    @JvmField val text: String,
    @Suppress("UNUSED_PARAMETER") @JvmField val changedFlags: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val colors = AppThemeLocal.AppColorsKey.current
        val style = LocalAppTheme.TypographyKey.current
        // Here background comes before padding, so the colour fills the whole padded width, unlike
        // the header rows where it sits inside the padding.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.primaryLvl1, RectangleShape)
                .padding(AppPaddings.itemPadding),
            color = colors.regularGrey,
            style = style.bodyB2,
        )
    }
}
