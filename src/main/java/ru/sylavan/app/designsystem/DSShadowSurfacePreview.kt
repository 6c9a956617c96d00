/*
 * Places the default shadows screen preview on a Surface filled with primaryLvl1, taken from the
 * app colors composition local.
 */
package ru.sylavan.app.designsystem

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import theme.LocalAppColors

internal object DSShadowSurfacePreview {
    @Composable
    operator fun invoke() {
        val colors = LocalAppColors.current

        Surface(color = colors.primaryLvl1) {
            DSShadowsScreenDefaultPreview()
        }
    }
}
