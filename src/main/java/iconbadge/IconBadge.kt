package iconbadge

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import badgeui.BadgeData
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size

/** A badge icon, taken from the image cache by the key its badge was loaded under. */
@Composable
fun IconBadge(modifier: Modifier = Modifier, badge: BadgeData.IconBadge) {
    BadgeIcon(modifier.clip(badge.cornerShape), badge.iconURL, badge.cacheKey, badge.badgeConstraints)
}

/** Draws a cached badge icon at the height its constraints give (the width follows the image). */
@Composable
fun BadgeIcon(modifier: Modifier, iconURL: String, cacheKey: String, size: Size) {
    val height = (size.height as? Dimension.Pixels)?.px ?: 0
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(iconURL)
            .memoryCacheKey(cacheKey)
            .size(size)
            .build(),
        contentDescription = null,
        modifier = modifier.then(
            if (height > 0) Modifier.size(with(LocalDensity.current) { height.toDp() }) else Modifier
        ),
    )
}
