/*
 * Composable helper that adds a background to the given modifier, built from field a of the
 * captured b1_2 style and h_2.a applied to AppDimens.cornerRadius.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.graphics.b1_2
import s1.h_2
import app.theme.AppDimens

internal class ShapedBackgroundModifier(
    private val style: b1_2?,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The style must be non-null when this runs, or the !! throws NullPointerException.
        return modifier.background(
            style!!.a,
            h_2.a(AppDimens.cornerRadius),
        )
    }
}
