package ru.sylavan.app.presentation.product.root.ds.carousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints

/**
 * Badge sizes of the product tiles, read from the current resources.
 */
@Composable
fun getCarouselBadgeSize(): BadgeSizeConstraints =
    with(BadgeSizeConstraints) { LocalContext.current.resources.getBadgeSizeConstraints() }
