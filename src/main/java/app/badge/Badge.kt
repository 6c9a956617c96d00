package app.badge

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui.markers.BadgeModel
import app.theme.AppDimens
import app.theme.AppThemeLocal
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Dimension
import ru.sylavan.app.R

@Composable
fun Badge(modifier: Modifier, badge: BadgeModel) {
    val colors = AppThemeLocal.current
    val background: Color
    val foreground: Color
    // Action badges get a 70 percent opaque black background, Mark badges lilac; both use white
    // text.
    when (badge.kind) {
        BadgeKind.Action -> {
            background = colors.regularBlack.copy(0.7f)
            foreground = colors.regularWhite
        }

        BadgeKind.Mark -> {
            background = colors.regularLilac
            foreground = colors.regularWhite
        }
    }
    // Small badges use the smaller elevation from the shared dimensions.
    val elevation = if (badge.isSmall) AppDimens.smallBadgeElevation else AppDimens.badgeElevation
    // Takes the pixel value only when the requested height is a pixel dimension, otherwise null.
    val widthLimit: Int? = with((badge.size.height as? Dimension.Pixels)) { this?.px }
    ElevatedCard(
        // Without a pixel height the card gets zero width
        modifier = Modifier.then(
            with(LocalDensity.current) {
                Modifier.width((widthLimit ?: 0).toDp())
            }
        ),
        shape = badge.shape,
        colors = CardDefaults.elevatedCardColors().copy(
            containerColor = background,
        ),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = elevation),
        content = {
            Row(
                modifier = Modifier.fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Inside an inspection-mode preview a bundled drawable is shown, because a network
                // image cannot load there.
                val isPreview = LocalInspectionMode.current
                if (isPreview) {
                    kotlin.run {
                        Image(
                            modifier = Modifier
                                .fillMaxHeight()
                                .graphicsLayer {
                                    // Clips the image to the badge shape so its corners match the
                                    // card.
                                    shape = badge.shape
                                    clip = true
                                },
                            painter = painterResource(R.drawable.axe),
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                        )
                    }
                } else {
                    // Loads the image URL but keys both memory and disk cache by the placeholder
                    // URL, so badges that share a placeholder share one cache entry.
                    Image(
                        modifier = Modifier
                            .fillMaxHeight()
                            .graphicsLayer {
                                shape = badge.shape
                                clip = true
                            },
                        contentDescription = null,
                        painter = rememberAsyncImagePainter(
                            model = ImageRequest.Builder(LocalContext.current).data(badge.imageUrl)
                                .memoryCacheKey(badge.placeholderUrl)
                                .diskCacheKey(badge.placeholderUrl)
                                .size(badge.size)
                                .build(),
                            contentScale = ContentScale.Fit,
                        ),
                        contentScale = ContentScale.Fit,
                    )
                }
                // The text stays on one line and is cut with an ellipsis when the card width is
                // reached.
                Text(
                    modifier = badge.modifier,
                    text = badge.text,
                    color = foreground,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = badge.textStyle,
                )
            }
        },
    )
}
