/*
 * Draws a badge as an elevated card that holds an icon followed by one line of text, colored by
 * tone and raised by corner side. The card's width comes from the pixel height in the badge's
 * constraints, so a badge is as wide as its icon request is tall. In an inspection preview a
 * bundled drawable is drawn instead of the network icon; otherwise Coil loads the badge's icon URL
 * at the constrained size. The computed width is chained after the caller's modifier.
 */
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
import badgeui.BadgeData
import app.theme.AppDimens
import app.theme.AppThemeLocal
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Dimension
import ru.sylavan.app.R

/**
 * A null modifier falls back to the empty Modifier, so callers that add no layout of their own can
 * pass null.
 */
@Composable
fun IconTextBadge(modifier: Modifier?, badge: BadgeData.IconTextBadge) {
    val colors = AppThemeLocal.current
    // Both colors are vals that each when branch assigns once, so every tone must set both or the
    // code does not compile.
    val background: Color
    val foreground: Color
    // DARK badges get a 70 percent opaque black background, LILAC badges lilac; both use white
    // text.
    when (badge.tone) {
        BadgeData.BadgeTone.DARK -> {
            background = colors.regularBlack.copy(0.7f)
            foreground = colors.regularWhite
        }

        BadgeData.BadgeTone.LILAC -> {
            background = colors.regularLilac
            foreground = colors.regularWhite
        }
    }
    // Left-corner badges use the smaller elevation from the shared dimensions.
    val elevation = if (badge.isLeft) AppDimens.smallBadgeElevation else AppDimens.badgeElevation
    // Only a Dimension.Pixels height yields a value, and any other Dimension leaves widthLimit
    // null; for example, a height of 48 px makes the card 48 px wide.
    val widthLimit: Int? = with((badge.badgeConstraints.height as? Dimension.Pixels)) { this?.px }
    ElevatedCard(
        // Without a pixel height the card gets zero width
        modifier = (modifier ?: Modifier).then(
            with(LocalDensity.current) {
                // toDp converts pixels with the current density, so 48 px at density 2.0 becomes
                // 24 dp and keeps the same on-screen width.
                Modifier.width((widthLimit ?: 0).toDp())
            }
        ),
        shape = badge.cornerShape,
        colors = CardDefaults.elevatedCardColors().copy(
            containerColor = background,
        ),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = elevation),
        content = {
            Row(
                modifier = Modifier.fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val isPreview = LocalInspectionMode.current
                if (isPreview) {
                    kotlin.run {
                        // Uses the same full height, corner clipping and Fit scaling as the loaded
                        // icon, so a preview lays out like the real badge.
                        Image(
                            modifier = Modifier
                                .fillMaxHeight()
                                .graphicsLayer {
                                    shape = badge.cornerShape
                                    clip = true
                                },
                            painter = painterResource(R.drawable.axe),
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                        )
                    }
                } else {
                    // Loads the icon URL and keys both memory and disk cache by the badge's cache key,
                    // so badges that share a key share one cache entry.
                    Image(
                        modifier = Modifier
                            .fillMaxHeight()
                            .graphicsLayer {
                                // Clipping the layer to the badge's corner shape keeps the icon's
                                // corners inside the card's shape.
                                shape = badge.cornerShape
                                clip = true
                            },
                        contentDescription = null,
                        painter = rememberAsyncImagePainter(
                            model = ImageRequest.Builder(LocalContext.current).data(badge.iconURL)
                                .memoryCacheKey(badge.cacheKey)
                                .diskCacheKey(badge.cacheKey)
                                .size(badge.badgeConstraints)
                                .build(),
                            contentScale = ContentScale.Fit,
                        ),
                        contentScale = ContentScale.Fit,
                    )
                }
                // Follows the icon in the row; because the card's width is fixed, a long label is
                // cut to one line that ends in an ellipsis.
                Text(
                    modifier = badge.textModifier,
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
