/*
 * Renders a bottom bar with up to two buttons, primary and secondary, each shown only when its
 * text is not null or blank. BottomBar lays them out either as a vertical stack with primary on
 * top, or as a row with secondary first and both weighted equally, then hands that content to
 * BottomBarContainer with the default style. PrimaryButton and SecondaryButton both delegate to
 * SimpleButton and differ only in button type and base test tag. Whenever the bar's size changes,
 * its height is converted to dp by PixelToDpLambda and reported through onHeightChanged.
 */
package app.counter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.ui.compose.paddedSpacer
import app.ui.compose.HorizontalSpacer
import app.ui.compose.withIndexedTag
import app.ui.layout.BottomBarContainer
import app.theme.AppDimens
import theme.AppTheme

object BottomButtons {

    @Composable
    fun BottomBar(
        modifier: Modifier = Modifier,
        shouldShow: Boolean = false,
        primaryText: String? = null,
        onPrimaryClick: (() -> Unit)? = null,
        primaryEnabled: Boolean = true,
        secondaryText: String? = null,
        onSecondaryClick: (() -> Unit)? = null,
        secondaryEnabled: Boolean = true,
        onHeightChanged: (Dp) -> Unit = DpIgnoringLambda,
        isStacked: Boolean = true,
        testTag : String = "",
        extraTag : String = ""
    ) {
        // Whitespace-only text counts as absent, so the gap spacer appears only when both buttons
        // will actually be drawn.
        val showBoth = !primaryText.isNullOrBlank() && !secondaryText.isNullOrBlank()
        // The current density is needed for the pixel-to-dp conversion, and it also keys the
        // remembered size callback.
        val density = LocalDensity.current
        val buttonGapD = AppDimens.buttonSpacing

        BottomBarContainer(modifier, {
            // Stacked puts primary above secondary; otherwise the row puts secondary at the start
            // and primary at the end.
            if (isStacked) {
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .onSizeChanged(remember(onHeightChanged, density) { PixelToDpLambda(onHeightChanged, density) })
                        .background(AppTheme.colors.background)
                        .padding(buttonGapD)
                ) {
                    if (!primaryText.isNullOrBlank()) {
                        PrimaryButton(
                            testTag,
                            primaryText,
                            primaryEnabled,
                            onPrimaryClick,
                            modifier = Modifier
                        )
                    }

                    // Only a vertical gap is added, and only between two visible buttons.
                    if (showBoth) {
                        paddedSpacer(size = buttonGapD)
                    }

                    if (!secondaryText.isNullOrBlank()) {
                        SecondaryButton(
                            testTag,
                            secondaryText,
                            secondaryEnabled,
                            onSecondaryClick,
                            modifier = Modifier
                        )
                    }
                }
            } else {
                Row(
                    modifier = modifier
                        .fillMaxWidth()
                        .onSizeChanged(remember(onHeightChanged, density) { PixelToDpLambda(onHeightChanged, density) })
                        .background(AppTheme.colors.background)
                        .padding(buttonGapD)
                ) {
                    if (!secondaryText.isNullOrBlank()) {
                        SecondaryButton(
                            testTag,
                            secondaryText,
                            secondaryEnabled,
                            onSecondaryClick,
                            modifier = Modifier.weight(1f)
                        )
                    }

                    if (showBoth) {
                        HorizontalSpacer(buttonGapD)
                    }

                    if (!primaryText.isNullOrBlank()) {
                        PrimaryButton(
                            testTag,
                            primaryText,
                            primaryEnabled,
                            onPrimaryClick,
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }, BottomBarStyle.Default)
    }

    @Composable
    fun PrimaryButton(
        testTag: String,
        text: String?,
        enabled: Boolean,
        onClick: (() -> Unit)?,
        modifier: Modifier = Modifier
    ) {
        // The caller's testTag is passed as the prefix on top of a base tag that is unique to the
        // primary button.
        val taggedModifier = modifier.withIndexedTag(
            baseTag = "bottom_buttons_primary",
            prefix = testTag,
            ""
        )

        SimpleButton(
            modifier = taggedModifier,
            text = text.orEmpty(),
            type = ButtonType.Primary,
            enabled = enabled,
            onClick = remember(onClick) { { onClick?.invoke() } }
        )
    }

    @Composable
    fun SecondaryButton(
        testTag: String,
        text: String?,
        enabled: Boolean,
        onClick: (() -> Unit)?,
        modifier: Modifier = Modifier
    ) {
        // This is the same tagging scheme as the primary button, with the secondary base tag, so
        // tests can tell the two apart.
        val taggedModifier = modifier.withIndexedTag(
            baseTag = "bottom_buttons_secondary",
            prefix = testTag,
            ""
        )

        SimpleButton(
            modifier = taggedModifier,
            text = text.orEmpty(),
            type = ButtonType.Secondary,
            enabled = enabled,
            onClick = remember(onClick) { { onClick?.invoke() } }
        )
    }
}
