/*
 * Defines a lazy-list item that calls paddedSpacer twice with AppPaddings.spacing. The first call
 * has no modifier, and the second has a primaryBgLightGrey background drawn in a RectangleShape.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.ui.compose.paddedSpacer

internal val productDividerItem = composableLambdaInstance(176307470, false) { item: LazyItemScope, composer: Composer, changed: Int ->
    if (changed and 0x51 != 16 || !composer.skipping) {
        paddedSpacer(null, AppPaddings.spacing, composer, 0, 2)
        // The colors are read only when the second spacer needs them. The lookup uses the same
        // group key as the other lambdas here, which keeps its slot stable across recompositions.
        composer.startReplaceableGroup(1551968104)
        val colors = composer.consume(AppThemeLocal.AppColorsKey)
        composer.endReplaceableGroup()
        paddedSpacer(Modifier.background(colors.primaryBgLightGrey, RectangleShape), AppPaddings.spacing, composer, 0, 0)
    } else {
        composer.skipToGroupEnd()
    }
}
