/*
 * Draws a themed switch. It builds a ToggleColors palette from AppTheme colors and design tokens,
 * then passes it to a_2.a together with the checked state, change callback, modifier and false.
 * The first eight palette entries come straight from the theme or tokens. Of the last eight, all
 * but the transparent one take a token color at alpha 1.0, 0.12 or 0.38 and blend it over the
 * current scheme's surface.
 */
package ui.toggle

import androidx.compose.material3.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme
import app.graphics.PointerOffset
import graphics.blendOver
import material.LocalGlanceColorSchemeCtx
import material.LocalTouchTargetSize
import material.ToggleColors
import material.colorOf
import androidx.compose.runtime.CompositionLocalProvider as ProvideValues
import tokens.ColorToken
import tokens.SwitchColorTokens
import units.ColorProvider

@Composable
internal fun SwitchThemed(
    modifier: Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Disabled colors are blended over the scheme's surface color.
    val colors = ToggleColors(
        AppTheme.b().background,
        AppTheme.b().accent,
        PointerOffset.transparent,
        colorOf(SwitchColorTokens.checkedIcon),
        AppTheme.b().outline,
        AppTheme.b().background,
        AppTheme.b().outline,
        colorOf(SwitchColorTokens.uncheckedIcon),
        colorOf(ColorToken.Surface)
            .withAlpha(1.0f).blendOver(LocalGlanceColorSchemeCtx.current.surface),
        colorOf(ColorToken.OnSurface)
            .withAlpha(0.12f).blendOver(LocalGlanceColorSchemeCtx.current.surface),
        PointerOffset.transparent,
        colorOf(ColorToken.OnSurface)
            .withAlpha(0.38f).blendOver(LocalGlanceColorSchemeCtx.current.surface),
        colorOf(ColorToken.OnSurface)
            .withAlpha(0.38f).blendOver(LocalGlanceColorSchemeCtx.current.surface),
        colorOf(ColorToken.SurfaceContainerHighest)
            .withAlpha(0.12f).blendOver(LocalGlanceColorSchemeCtx.current.surface),
        colorOf(ColorToken.OnSurface)
            .withAlpha(0.12f).blendOver(LocalGlanceColorSchemeCtx.current.surface),
        colorOf(ColorToken.SurfaceContainerHighest)
            .withAlpha(0.38f).blendOver(LocalGlanceColorSchemeCtx.current.surface)
    )
    // LocalTouchTargetSize is set to ColorProvider.unspecified only for the content of this block,
    // so the value seen by callers of SwitchThemed is not changed.
    ProvideValues(LocalTouchTargetSize provides ColorProvider.unspecified) {
        a_2.a(checked, onCheckedChange, modifier, false, colors)
    }
}
