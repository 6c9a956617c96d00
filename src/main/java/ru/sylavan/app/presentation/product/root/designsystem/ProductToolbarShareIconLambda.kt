/*
 * Builds the share icon the same way as productToolbarBackIcon, with the orange share drawable in
 * place of the back arrow.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import app.theme.AppThemeLocal
import d2.c2_2
import ru.sylavan.app.R

internal val productToolbarShareIcon = composableLambdaInstance(2091021225, false) { composer: Composer, changed: Int ->
    if (changed and 0xb != 2 || !composer.skipping) {
        val painter = painterResource(R.drawable.ic_share_orange, composer, 8)
        // The theme colors are read inside a replaceable group with the same fixed key used in the
        // other lambdas. This keeps the lookup in a stable slot on every recomposition.
        composer.startReplaceableGroup(1551968104)
        val colors = composer.consume(AppThemeLocal.AppColorsKey)
        composer.endReplaceableGroup()
        c2_2.b(painter, null, null, colors.regularOrange, composer, 48, 4)
    } else {
        composer.skipToGroupEnd()
    }
}
