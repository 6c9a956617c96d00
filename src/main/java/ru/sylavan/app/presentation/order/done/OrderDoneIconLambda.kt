/*
 * Draws the order-done check icon as a Compose Image at its intrinsic size, with the app's
 * standard horizontal padding on both sides.
 */
package ru.sylavan.app.presentation.order.done

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppPaddings
import ru.sylavan.app.R

internal object OrderDoneIconLambda {
    @Composable operator fun invoke() {
        // A null content description marks the image as decorative, so accessibility services skip
        // it.
        Image(painterResource(R.drawable.ic_ok_ds), null,
            Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(
                    start =
                        AppPaddings.horizontal, end = AppPaddings.horizontal
                )
        )

    }

}
