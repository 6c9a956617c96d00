/*
 * Draws one first-level catalog cell as a clickable card. The card holds a remote image with a
 * placeholder over it until loading succeeds, an optional title coloured for the theme mode, an
 * optional advertising marking and a visibility tracker. Image load state is kept in a remembered
 * variable keyed on the row data, and the placeholder branch reads it. Under inspection mode a
 * bundled drawable replaces network loading. Clicks and visibility reports leave only through the
 * callbacks.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource

import androidx.compose.material3.Card

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import app.advertising2.AdvertisingBanner

import app.ui.compose.withTestTag

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.CatalogUIConfigDomain
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.CategoryRowItem
import ru.sylavan.designsystem.ui.watchdog.VisibilityTracker

import theme.LocalAppColors
import theme.LocalAppTypography
import app.theme.AppDimens
import app.theme.AppPaddings

/**
 * The default modifier sets full width and the category card height; a caller's own modifier
 * replaces both.
 */
@Composable
fun FirstLevelCategory(
    modifier: Modifier = Modifier.fillMaxWidth().height(AppDimens.categoryCardHeight),
    data: CategoryRowItem,
    onCellClick: () -> Unit,
    onAdvertisingClick: (BannerAdvertisingMarkingBusinessEntity) -> Unit,
    onBannerTick: (Int, CategoryRowItem, Float) -> Unit,
    uiConfig: CatalogUIConfigDomain,
    themeMode: Int,
    position: Int,
) {
    // Keyed on data, so a cell reused for another item goes back to Empty and shows the
    // placeholder again, instead of keeping the previous item's Success state.
    var imageState by remember(data) {
        mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty)
    }

    // A click anywhere on the card that is not taken by the marking calls onCellClick.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.cardBackground),
        onClick = { onCellClick() },
        content = {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                val inspectionMode = LocalInspectionMode.current
                // Under inspection mode, as in IDE previews, a bundled drawable stands in for the
                // network image, so the layout renders without loading anything.
                if (inspectionMode) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        Image(
                            painter = painterResource(
                                id = R.drawable.ic_product_circles,
                            ),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                } else {
                    // The painter reports each load transition through onState, which writes
                    // imageState and triggers the placeholder check below. A load that ends in any
                    // state other than Success keeps the placeholder shown.
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = ImageRequest.Builder(
                                LocalContext.current,
                            ).data(data.imageUrl).build(),
                            onState = { imageState = it }
                        ),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                    // Placeholder stays on top until the image has loaded
                    if (imageState !is AsyncImagePainter.State.Success) {
                        // This is drawn after the image in the same Box, so it lies on top of the
                        // image, and its card-coloured fill hides partial or failed loads.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(LocalAppColors.current.cardBackground),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The placeholder icon sits in the bottom-end corner, inset by the
                            // content padding.
                            Image(
                                painter = painterResource(
                                    id = R.drawable.ic_placeholder,
                                ),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .padding(AppPaddings.contentPadding)
                            )
                        }
                    }
                }
                // The title comes after the image layers, so it is drawn above them. Its colour is
                // picked from uiConfig for the given themeMode.
                if (data.name != null) {
                    Text(
                        text = data.name,
                        color = uiConfig.getTitleColorForThemeMode(themeMode),
                        style = LocalAppTypography.current.caption,
                        modifier = Modifier
                            .padding(AppPaddings.contentPadding)
                            .withTestTag("categoryName")
                            .fillMaxWidth(),
                    )
                }
                // The marking is drawn only when the row has one and is anchored bottom-start. Its
                // click handler passes out the marking entity, not the whole row.
                if (data.advertisingMarking != null) {
                    AdvertisingBanner(
                        Modifier
                            .align(Alignment.BottomStart)
                            .padding(AppPaddings.markingPadding),
                        {
                            // The null check above lets the marking be passed as a non-null value.
                            onAdvertisingClick.invoke(data.advertisingMarking)
                        }
                    )
                }
                // The tracker fills the Box and is given the list position. Each index and visible
                // fraction it reports is forwarded together with this row's data.
                VisibilityTracker(Modifier.matchParentSize(), position) { index, fraction ->
                    onBannerTick(index, data, fraction)
                }
            }
        }
    )
}
