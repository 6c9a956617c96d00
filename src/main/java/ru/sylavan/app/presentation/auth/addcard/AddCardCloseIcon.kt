/*
 * Draws the orange close drawable with a null content description, so no spoken label comes from
 * the image itself.
 */
package ru.sylavan.app.presentation.auth.addcard

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R

@Composable
fun AddCardCloseIcon() {
    Image(
        painter = painterResource(
            id = R.drawable.ic_close_orange,
        ),
        contentDescription = null,
    )
}
