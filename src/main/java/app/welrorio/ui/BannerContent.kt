/*
 * Draws a banner card. The image fills the width with rounded corners, and the title and text are
 * layered over it, pinned to the top-start and bottom-start corners. BannerBodyContent shows it
 * only when the title isn't blank.
 */
package app.welrorio.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.presentation.main.promotions.welrorio.ds.BannerDetails
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme

@Composable
internal fun BannerContent(details: BannerDetails) {
    // Box draws its children in order, so both texts paint on top of the image.
    Box {
        // Previews show a static drawable instead of loading the image.
        if (LocalInspectionMode.current) {
            Image(
                painter = painterResource(R.drawable.ic_product_circles),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().clip(AppTheme.shapes.medium),
                contentScale = ContentScale.Crop,
            )
        } else {
            // Loading, mini placeholder and error states all show the same product placeholder
            // drawable.
            GlobusAsyncImage(
                modifier = Modifier.fillMaxWidth().clip(AppTheme.shapes.medium),
                url = details.image,
                placeholderMiniRes = R.drawable.ic_product_placeholder,
                placeholderRes = R.drawable.ic_product_placeholder,
                errorRes = R.drawable.ic_product_placeholder,
            )
        }
        // The title sits at the top start, is capped by textMaxWidth, and is cut with an ellipsis
        // after four lines.
        Text(
            text = details.title,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(AppPaddings.regular)
                .sizeIn(maxWidth = AppDimens.textMaxWidth),
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            style = AppTheme.typography.title,
        )
        // The body text sits at the bottom start in the secondary colour, with the same width cap
        // as the title, and is cut after two lines.
        Text(
            text = details.text,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(AppPaddings.regular)
                .sizeIn(maxWidth = AppDimens.textMaxWidth),
            color = AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body,
        )
    }
}
