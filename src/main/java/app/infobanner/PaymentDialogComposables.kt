/*
 * Holds three composable lambdas that draw small icons. Each is created once and reused, so
 * callers such as SaveNatureDialogComposable pass the same instance as iconContent.
 */
package app.infobanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import ru.sylavan.app.R

internal object PaymentDialogComposables {
    /**
     * Vector icon tinted with the theme's primaryLvl1, read from LocalAppColors when composed.
     */
    val clearIconLambda = @Composable {
        Icon(
            ImageVector.vectorResource(R.drawable.ic_clear_in_circle),
            contentDescription = null,
            tint = LocalAppColors.current.primaryLvl1,
        )
    }
    val rightCircledIconLambda = @Composable {
        Icon(
            ImageVector.vectorResource(R.drawable.ic_right_circled),
            contentDescription = null,
            tint = LocalAppColors.current.primaryLvl1,
        )
    }
    /**
     * Drawn as an Image with no tint, so the drawable keeps its own colors, fixed at 24.dp and
     * fitted into that box.
     */
    val failureIconLambda = @Composable {
        Image(
            painterResource(R.drawable.ic_failure_ds),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Fit,
        )
    }
}
