/*
 * Composable that draws a notification's icon as an asynchronously loaded image, stretched to fill
 * the fixed icon size on the theme's icon background colour.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import theme.LocalAppColors
import app.theme.AppDimens
import ru.sylavan.app.data.model.response.NotificationInfo
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage

class NotificationIconLambda(
    private val info: NotificationInfo,
) {
    @Composable
    operator fun invoke() {
        // A missing icon URL becomes an empty string, so the image call always gets a non-null
        // url.
        GlobusAsyncImage(Modifier.background(LocalAppColors.current.iconBackground).size(AppDimens.iconSize), url = info.icon ?:"", contentScale = ContentScale.FillBounds)
    }
}
