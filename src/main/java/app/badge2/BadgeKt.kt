/*
 * Draws a badge icon inside a white elevated card, sized from the badge's pixel height and shaped
 * by its corner shape. In preview or inspection mode it shows a bundled drawable, so no network
 * load happens. Otherwise Coil loads the badge's icon URL. Both images fill the card and are
 * cropped to it.
 */
package app.badge2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import ru.sylavan.app.R
import app.theme.AppDimens
import app.ui.compose.withTestTag
import badgeui.BadgeData
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Dimension

@Composable
fun IconBadge(
    modifier: Modifier = Modifier,
    badge: BadgeData.IconBadge
) {
    LocalDensity.current.run {
        // The card width is taken from the height constraint. If the height is not a
        // Dimension.Pixels value, the width falls back to 0 and the card has zero width. toDp uses
        // the current density, so 96 px at density 2.0 gives 48 dp.
        val cardSize = (badge.badgeConstraints.height as? Dimension.Pixels)?.px ?: 0
        // A left-corner badge gets AppDimens.inner, otherwise AppDimens.outer.
        val cardElevation = if (badge.isLeft) AppDimens.inner else AppDimens.outer
        ElevatedCard(
            modifier = modifier.width(cardSize.toDp()).withTestTag("ivBadgeIcon"),
            shape = badge.cornerShape,
            colors = CardDefaults.elevatedCardColors().copy(containerColor = Color.White),
            elevation = CardDefaults.elevatedCardElevation(cardElevation)
        ) {
            // Shadows the caller's modifier so the image only fills the card and does not repeat
            // the outer width or the test tag.
            @Suppress("NAME_SHADOWING")
            val modifier  =  Modifier.fillMaxSize()
            if ( LocalInspectionMode.current) { // Static drawable in preview mode
                Image(
                    painter =  painterResource(R.drawable.axe),
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = ContentScale.Crop
                )
            } else {
                // The same cache key is used for both the memory and disk caches. Requesting the
                // image at the badge constraints decodes it at that size rather than at full size.
                Image(
                    painter =  rememberAsyncImagePainter(
                        model = ImageRequest.Builder(context= LocalContext.current)
                            .data(badge.iconURL)
                            .memoryCacheKey(badge.cacheKey)
                            .diskCacheKey(badge.cacheKey)
                            .size(badge.badgeConstraints)
                            .build(),
                        contentScale = ContentScale.Crop
                    ),
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = ContentScale.Crop
                )
            }

        }
    }
}
