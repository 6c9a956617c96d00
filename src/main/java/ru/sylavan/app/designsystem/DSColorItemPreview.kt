/*
 * Reads the app color set from its composition local and passes ColorItem a pair of the
 * secondaryPeach color and its name.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.Composable
import theme.LocalAppColors

internal object DSColorItemPreview {
    @Composable
    operator fun invoke() {
        val colors = LocalAppColors.current
        ColorItem(colors.secondaryPeach to "secondaryPeach")
    }
}
