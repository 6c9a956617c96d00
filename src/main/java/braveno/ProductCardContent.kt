/*
 * Draws a product card in a Box: a full-width image with a title and a subtitle laid over it. In
 * inspection mode, as in Compose previews, the image is a bundled drawable; otherwise it is loaded
 * from imageUrl. The subtitle is limited to two lines, with its own colour and line height.
 */
package braveno

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import app.theme.AppDimens
import theme.AppTextUnits
import app.theme.AppThemeLocal
import theme.LocalAppTypography as AppTypographyLocal

class ProductCardContent(
    private val changed: Int,
    private val imageUrl: String,
    private val title: String,
    private val subtitle: String,
) {
    @Composable
    operator fun invoke() {
        Box(contentAlignment = u2.b_2.a_2.b) {
            // IMAGE
            // Inspection mode shows a bundled drawable instead of loading the image
            if (LocalInspectionMode.current) {
                // This branch ignores imageUrl, so a preview shows an image without any loading.
                Image(
                    painter = painterResource(R.drawable.pelmeshki),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = r3.l_2.a_2.e,
                )
            } else {
                // The same placeholder drawable is given for the loading, error and fallback
                // states, so a URL that is missing or fails still leaves an image of the usual
                // kind in the card.
                GlobusAsyncImage(
                    modifier = Modifier.fillMaxWidth(),
                    model = imageUrl,
                    placeholder = R.drawable.ic_product_placeholder,
                    error = R.drawable.ic_product_placeholder,
                    fallback = R.drawable.ic_product_placeholder,
                )
            }

            // The title gets a fixed box of bannerTextWidth by bannerTitleHeight and no maxLines,
            // so any text that does not fit is cut with an ellipsis at the box's edge; it is
            // aligned with the same value the Box uses for its content.
            Text(
                text = title,
                modifier = Modifier
                    .padding(AppDimens.paddingMedium)
                    .size(AppDimens.bannerTextWidth, AppDimens.bannerTitleHeight)
                    .align(u2.b_2.a_2.b),
                overflow = TextOverflow.Ellipsis,
                style = AppTypographyLocal.AppTypographyKey.current.titleStyle,
            )

            // SECOND LINE
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(AppDimens.paddingMedium)
                    .width(AppDimens.bannerTextWidth)
                    .height(AppDimens.bannerSubtitleHeight)
                    .align(u2.b_2.a_2.h),
                color = AppThemeLocal.AppColorsKey.current.subtitleText,
                style = AppTypographyLocal.AppTypographyKey.current.subtitleStyle.copy(
                    lineHeight = AppTextUnits.subtitleLineHeight,
                ),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
