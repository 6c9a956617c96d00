/*
 * Draws a check toggle whose colors start from defaultCheckColors for the current scheme. They are
 * then overwritten with AppTheme's onAccent, accent, outline and disabled colors plus transparent
 * and unspecified entries. Finally it calls CheckToggle with the checked state, callback,
 * modifier, false and those colors.
 */
package ui.toggle

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme
import app.graphics.PointerOffset
import material.CheckToggle
import material.LocalGlanceColorSchemeCtx
import material.defaultCheckColors

@Composable
internal fun ToggleSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    val onAccent = AppTheme.b().onAccent
    val accent = AppTheme.b().accent
    val outline = AppTheme.b().outline
    val disabled = AppTheme.b().disabled
    // copy receives twelve positional values, so their order alone decides which slot each color
    // fills.
    val colors = defaultCheckColors(LocalGlanceColorSchemeCtx.current).copy(
        onAccent,
        PointerOffset.transparent,
        accent,
        PointerOffset.transparent,
        disabled,
        PointerOffset.transparent,
        PointerOffset.unspecified,
        accent,
        outline,
        disabled,
        disabled,
        PointerOffset.unspecified
    )
    CheckToggle(checked, onCheckedChange, modifier, false, colors)
}
