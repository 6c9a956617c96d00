/*
 * Composable factory that adds a background in a stored color, clipped to rounded corners with the
 * theme's corner radius, to a given modifier.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppDimens

class ConditionalModifierFactory(private val color: Color?) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The stored color must be non-null when this runs, because a null color throws a
        // NullPointerException at the !! operator.
        return modifier
            .background(
                color = color!!,
                shape = RoundedCornerShape(AppDimens.cornerRadius)
            )
    }
}
