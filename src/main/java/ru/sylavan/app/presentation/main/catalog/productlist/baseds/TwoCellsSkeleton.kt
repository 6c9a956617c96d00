/*
 * Builds a loading placeholder for a lazy list: three rows of two equal-width shimmering rounded
 * boxes, separated by fixed gaps.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.compose.sizedSpacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import effects.shimmerEffect
import app.ui.compose.paddedSpacer
import app.theme.AppDimens
import app.theme.AppPaddings

/**
 * Each row is added as its own lazy item. The spacer sits inside the first two items only, so with
 * the three rows there are two gaps and none below the last row. The same modifier is applied to
 * each row.
 */
fun LazyListScope.TwoCellsSkeleton(modifier: Modifier = Modifier) {
    item {
        MiniCardRowSkeleton(modifier)
        sizedSpacer(size = AppPaddings.itemGap)
    }
    item {
        MiniCardRowSkeleton(modifier)
        sizedSpacer(size = AppPaddings.itemGap)
    }
    item {
        MiniCardRowSkeleton(modifier)
    }
}

@Composable
private fun MiniCardRowSkeleton(modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppPaddings.itemGap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CardSkeleton()
        CardSkeleton()
    }
}

@Composable
fun RowScope.CardSkeleton() {
    Box(
        modifier = Modifier
            .height(AppDimens.skeletonCardHeight)
            .weight(1f)
            .clip(RoundedCornerShape(AppDimens.skeletonCornerRadius))
            .shimmerEffect()
    )
}
