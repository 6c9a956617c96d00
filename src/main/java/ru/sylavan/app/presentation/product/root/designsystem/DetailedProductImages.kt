/*
 * Compose gallery for the product card. The composable draws each pager page from the image list,
 * and the preview renders it with three placeholder model strings.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.AppTheme

/**
 * Square pager of the product images; the pager's page is taken modulo the image count, so it can
 * be swiped round. Adult images are blurred until access to them is confirmed.
 */
@Composable
fun DetailedProductImages(
    modifier: Modifier,
    pagerState: PagerState,
    images: ImmutableList<String>,
    isBlurred: Boolean,
    isClickable: Boolean,
    onClick: () -> Unit,
) {
    // The page count comes from pagerState, not from images. A state with more pages than images
    // repeats them, and with an empty list every page stays blank.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxWidth().aspectRatio(1f),
    ) { page ->
        if (images.isNotEmpty()) {
            // Example: with three images, page 7 shows images[1], since 7 % 3 = 1. Blur and click
            // are independent, so a blurred image can still be tapped when isClickable is true.
            AsyncImage(
                model = images[page % images.size],
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .then(if (isBlurred) Modifier.blur(24.dp) else Modifier)
                    .then(if (isClickable) Modifier.clickable(onClick = onClick) else Modifier),
            )
        }
    }
}

/**
 * Preview with a page count of 3 that matches the three model strings, shown unblurred and
 * clickable with a no-op click handler.
 */
@Composable
fun DetailedProductImagesPreview() {
    AppTheme(false) {
        DetailedProductImages(
            Modifier,
            rememberPagerState(pageCount = { 3 }),
            persistentListOf("1", "2", "3"),
            false,
            true,
        ) {}
    }
}
