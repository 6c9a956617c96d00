/*
 * Bundles composable lambdas for two fullscreen error states and two icon buttons. Both fullscreen
 * states wrap a design-system screen in a Column filled with the theme's primaryLvl1 colour. That
 * colour is read from a composition local wherever the lambda is invoked, so it follows the active
 * theme.
 */
package ru.sylavan.app.designsystem.helpers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import app.theme.AppDimens
import app.theme.AppThemeLocal
import ru.sylavan.app.R

object FullscreenEventsComposables {

    /**
     * RectangleShape paints the background across the Column's full bounds with no rounded
     * corners.
     */
    val FullScreenError: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(
                AppThemeLocal.AppColorsKey.current.primaryLvl1,
                RectangleShape,
            ),
        ) {
            FullscreenDefaultError(
                modifier = Modifier,
                message = "",
                iconRes = R.drawable.ic_cart_ds,
                onPrimaryBtnClick = {},
            )
        }
    }

    /**
     * Uses the same background wrapper as FullScreenError, with the cloud-unavailable screen
     * inside in place of the default error.
     */
    val FullscreenCloudNotAvailable: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(
                AppThemeLocal.AppColorsKey.current.primaryLvl1,
                RectangleShape,
            ),
        ) {
            FullscreenEnsiCloudSearchNotAvailable(
                modifier = Modifier,
                onPrimaryBtnClick = {},
            )
        }
    }

    /**
     * The box behind the icon is transparent, so only the icon itself is visible.
     */
    val AISearchButton: @Composable () -> Unit = {
        Box(modifier = Modifier.background(Color.Transparent)) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it; its size comes from AppDimens.iconSize.
            Image(
                modifier = Modifier.size(AppDimens.iconSize),
                painter = painterResource(id = R.drawable.ic_aisearch),
                contentDescription = null,
            )
        }
    }

    /**
     * With no modifier, the image takes the intrinsic size of its drawable.
     */
    val CloseOrangeButton: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_close_orange),
            contentDescription = null,
        )
    }
}
