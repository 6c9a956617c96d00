/*
 * Draws a drawable resource as an image with a null content description, so accessibility services
 * treat it as decorative. It is wrapped in an object that can be stored and invoked later.
 */
package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

class MoreIconComposable(private val iconResId: Int) {
    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(iconResId),
            contentDescription = null
        )
    }
}
