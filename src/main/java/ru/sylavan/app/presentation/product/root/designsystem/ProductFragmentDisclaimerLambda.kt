/*
 * Defines a lazy-list item that shows the disclaimer string resource with horizontal padding of
 * AppPaddings.spacing, the theme's regularGrey color and the hintC3 text style. Typography and
 * colors each come from a composition local read inside its own replaceable group. If nothing
 * changed, the item skips its body.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.res.StringResources
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.theme.TypographyLocal
import d2.g7_2
import ru.sylavan.app.R

internal val productDisclaimerItem = composableLambdaInstance(-59407381, false) { item: LazyItemScope, composer: Composer, changed: Int ->
    if (changed and 0x51 != 16 || !composer.skipping) {
        val modifier = Modifier.padding(horizontal = AppPaddings.spacing)
        composer.startReplaceableGroup(623314823)
        val typography = composer.consume(TypographyLocal.AppTypographyKey)
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(1551968104)
        val colors = composer.consume(AppThemeLocal.AppColorsKey)
        composer.endReplaceableGroup()
        g7_2.b(StringResources.stringResource(composer, R.string.zozp_disclaimer), modifier, colors.regularGrey, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.hintC3, composer, 0, 0, 65528)
    } else {
        composer.skipToGroupEnd()
    }
}
