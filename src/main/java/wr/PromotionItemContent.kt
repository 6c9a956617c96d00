/*
 * Draws one promotion cell: a full-size image, an optional advertising banner in the bottom-end
 * corner, and a visibility tracker covering the whole cell. Later children of the Box are drawn on
 * top, so the banner and tracker sit over the image. Banner clicks go to onBannerClick. Calls from
 * the tracker reach onPositionChange with this promotion added.
 */
package wr

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import app.advertising2.AdvertisingBanner
import app.theme.AppPaddings
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion
import ru.sylavan.designsystem.ui.watchdog.VisibilityTracker

@Composable
fun PromotionItemContent(
    promotion: Promotion,
    index: Int,
    onBannerClick: (BannerAdvertisingMarkingBusinessEntity) -> Unit,
    onPositionChange: (Int, Promotion, Float) -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        if (LocalInspectionMode.current) {
            // Static placeholder instead of loading the image in previews
            Image(
                painter = painterResource(R.drawable.ic_product_circles),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth,
            )
        } else {
            GlobusAsyncImage(
                modifier = Modifier.fillMaxSize(),
                url = promotion.imageUrl ?: "",
                placeholderMiniRes = R.drawable.ic_product_placeholder,
                placeholderRes = R.drawable.ic_product_placeholder,
                errorRes = R.drawable.ic_product_placeholder,
                contentScale = ContentScale.FillHeight,
            )
        }
        // Read into a local once, so the click lambda captures the same non-null value that the
        // check below tests.
        val advertisingMarking = promotion.advertisingMarking
        if (advertisingMarking != null) {
            AdvertisingBanner(
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = AppPaddings.cardInset, bottom = AppPaddings.cardInset),
                onClick = { onBannerClick(advertisingMarking) },
            )
        }
        // matchParentSize sizes the tracker to the Box without taking part in its measurement;
        // each (Int, Float) call from the tracker becomes onPositionChange(index, promotion,
        // offset).
        VisibilityTracker(Modifier.matchParentSize(), index, PromotionPositionClickLambda(onPositionChange, promotion))
    }
}
