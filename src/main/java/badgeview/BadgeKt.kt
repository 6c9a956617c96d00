/*
 * Renders an under-price badge as a row with a square, clipped image followed by up to two lines
 * of ellipsized text. The image side comes from the badge's pixel height constraint. In inspection
 * mode a bundled drawable is drawn. Otherwise Coil loads iconURL, using one key for both the
 * memory and disk caches and the badge constraints as the request size. A spacer as wide as the
 * image side separates the image from the text.
 */
package badgeview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import theme.AppTheme
import app.ui.compose.paddedSpacer
import badgeui.BadgeData
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Dimension
import ru.sylavan.app.R

@Composable
fun UnderPriceBadge(
    modifier: Modifier?,
    badge: BadgeData.UnderPriceBadge,
) = with(badge) {
    val height = badgeConstraints.height
    // badge side equals the requested image height in pixels, 0 when the height is not fixed
    val size = with(LocalDensity.current) { (if (height is Dimension.Pixels) height.px else 0).toDp() }
    // Top padding is half the side. For example, 48 px at density 2 gives a 24.dp side and 12.dp
    // top padding. A height that is not Pixels gives size 0, which collapses both the image and
    // the spacer.
    val badgeModifier = (modifier ?: Modifier)
        .padding(top = size / 2)
        .size(size)
        .graphicsLayer {
            // Setting shape alone does not clip in graphicsLayer, so clip must be true for
            // cornerShape to cut the image.
            clip = true
            shape = cornerShape
        }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Previews report inspection mode, so the local drawable lets them render without an image
        // request.
        if (LocalInspectionMode.current) {
            Image(
                painter = painterResource(R.drawable.axe),
                contentDescription = null,
                modifier = badgeModifier,
                contentScale = ContentScale.FillHeight,
            )
        } else {
            // Sharing cacheKey between the memory and disk caches lets either cache satisfy the
            // request. size(badgeConstraints) makes Coil decode at the badge's constraint size
            // rather than the source size.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(iconURL)
                .memoryCacheKey(cacheKey)
                .diskCacheKey(cacheKey)
                .size(badgeConstraints)
                .build()
            Image(
                painter = rememberAsyncImagePainter(request, contentScale = ContentScale.FillHeight),
                contentDescription = null,
                modifier = badgeModifier,
                contentScale = ContentScale.FillHeight,
            )
        }
        // The gap equals the image side, so text sits one badge-width away from the icon.
        paddedSpacer(size = size)
        val textColor = AppTheme.colors.textPrimary
        Text(
            text = text, color = textColor, overflow = TextOverflow.Ellipsis, maxLines = 2, style = textStyle
        )
    }
}
