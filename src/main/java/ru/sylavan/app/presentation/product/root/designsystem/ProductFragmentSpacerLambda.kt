/*
 * Defines a lazy-list item that makes a single paddedSpacer call with AppPaddings.spacing and no
 * modifier. It is the same call that opens the divider item, and it skips when unchanged.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.theme.AppPaddings
import app.ui.compose.paddedSpacer

internal val productSpacerItem = composableLambdaInstance(-2092267953, false) { item: LazyItemScope, composer: Composer, changed: Int ->
    if (changed and 0x51 != 16 || !composer.skipping) {
        paddedSpacer(null, AppPaddings.spacing, composer, 0, 2)
    } else {
        composer.skipToGroupEnd()
    }
}
