/*
 * Draws the right-arrow drawable as an icon tinted with the captured color, with no content
 * description, so it is treated as decorative.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R

class ArrowIconLambda(
    private val it: Color
) {
    @Composable
    operator fun invoke() {
        Icon(painter = painterResource(R.drawable.ic_arrow_right), contentDescription = null, tint = it)
    }
}
