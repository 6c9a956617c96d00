/*
 * Draws the back-arrow vector icon tinted with the theme's regular orange; its null content
 * description marks it as decorative for accessibility services.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import app.theme.AppThemeLocal

class BackArrowIconLambda {

    @Composable operator fun invoke() {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back_orange),
            contentDescription = null,
            tint = AppThemeLocal.AppColorsKey.current.regularOrange
        )
    }

    companion object {
        /**
         * Callers share this one instance instead of creating a new object for each use.
         */
        val instance: BackArrowIconLambda = BackArrowIconLambda()
    }
}
