/*
 * Draws the orange back-arrow icon for the profile top bar as a composable invoke.
 */
package ru.sylavan.app.presentation.auth.solmetec.step4

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R

object ProfileTopBarIconLambda {
    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_back_orange),
            contentDescription = null,
        )
    }
}
