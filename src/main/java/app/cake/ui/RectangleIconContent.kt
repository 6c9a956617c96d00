/*
 * Draws a full-width column filled with the theme's primaryLvl1 colour, with a centred
 * ic_rectangle image in a bar of height AppDimens.s above the caller's content.
 */
package app.cake.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.graphics.e2_2
import ru.sylavan.app.R
import app.theme.AppDimens
import app.theme.AppThemeLocal

@Composable
fun RectangleIconContent(content: @Composable () -> Unit) {
    // The background colour is read from AppThemeLocal at this point in the composition, so it
    // follows whichever theme an enclosing provider supplies.
    Column(
        Modifier
            .fillMaxWidth()
            .background(
                AppThemeLocal.current.primaryLvl1,
                e2_2.a
            ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDimens.s),
            contentAlignment = Alignment.Center
        ) {
            // contentDescription is null, so accessibility services treat the image as decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_rectangle),
                contentDescription = null,
                modifier = Modifier
            )
        }
        // Content is emitted after the icon bar, so it sits below it.
        content()
    }
}
