/*
 * Builds the centered content of a button as a padded column. A single-line title from a string
 * resource always appears at the top. A single-line subtitle can follow it, in smaller grey text.
 * The vertical padding and the text alignment come from the constructor, while the horizontal
 * padding comes from the theme. Both lines fill the column width, so the labelColor alignment
 * decides where each line's text sits within that width.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.foundation.layout.Column
import app.ui.compose.sizedSpacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import ru.sylavan.app.R
import app.ui.compose.paddedSpacer
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

class TallaRioButtonContent(
    private val verticalPadding: Dp,
    private val labelColor: TextAlign,
    private val subtitle: Pair<String, String>?,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = AppPaddings.horizontalContentPadding, vertical = verticalPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Typography is read once and shared by both texts: bodyB3 for the title and hintC3
            // for the subtitle.
            val text = LocalAppTheme.TypographyKey.current
            Text(
                text = stringResource(id = R.string.combo_offer_chose_product),
                modifier = Modifier.fillMaxWidth(),
                color = AppThemeLocal.AppColorsKey.current.textPrimary,
                textAlign = labelColor,
                maxLines = 1,
                style = text.bodyB3,
            )
            // With a null subtitle the column holds only the title and no gap. Otherwise a textGap
            // spacer and then the pair's first string follow the title.
            subtitle?.let {
                sizedSpacer(size = AppPaddings.textGap)
                Text(
                    text = it.first,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppThemeLocal.AppColorsKey.current.regularGrey,
                    textAlign = labelColor,
                    maxLines = 1,
                    style = text.hintC3,
                )
            }
        }
    }
}
