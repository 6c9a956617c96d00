/*
 * Draws the orange close drawable as an Image that can be invoked like a function. Its null
 * contentDescription leaves the icon without a spoken label for accessibility services.
 */
package ru.sylavan.app.presentation.auth.solmetec.step1

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R

internal object CloseIconLambda {
    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(R.drawable.ic_close_orange),
            contentDescription = null,
        )
    }
}
