/*
 * Renders six DialogButtons variants for a mobile-screen preview, stacked in one column with an
 * AppDimens.m gap between each pair. The first three omit isVertical and the last three pass
 * false. Each variant leaves out some text or handler, showing how the buttons lay out when only a
 * primary, only a secondary, or both labels are given.
 */
package app.counter

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import app.theme.AppDimens
import app.ui.compose.paddedSpacer

internal object DialogPreviews {
    @PreviewMobileScreen
    @Composable
    fun DialogButtonsPreview() {
        val spacings = AppDimens
        Column {
            DialogButtons(
                primaryText = "Primary",
                onPrimaryClick = {},
                secondaryText = "Secondary",
                onSecondaryClick = {},
            )
            paddedSpacer(spacings.m)
            DialogButtons(
                primaryText = "Primary",
                onPrimaryClick = {},
            )
            paddedSpacer(spacings.m)
            DialogButtons(
                onPrimaryClick = {},
                secondaryText = "Secondary",
            )
            paddedSpacer(spacings.m)
            // A long primary label with no click handlers checks how the horizontal layout copes
            // with text that may not fit.
            DialogButtons(
                primaryText = "Да, продолжитьвввввввв",
                secondaryText = "Отменить",
                isVertical = false,
            )
            paddedSpacer(spacings.m)
            DialogButtons(
                primaryText = "Primary",
                isVertical = false,
            )
            paddedSpacer(spacings.m)
            DialogButtons(
                secondaryText = "Secondary",
                isVertical = false,
            )
        }
    }

    /**
     * The lambda ignores the DpSize it receives and emits nothing.
     */
    internal val dialogContent: @Composable (DpSize) -> Unit
        get() = { _ ->
        }
}
