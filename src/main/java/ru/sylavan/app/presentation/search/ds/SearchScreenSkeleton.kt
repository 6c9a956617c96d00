/*
 * Builds a loading placeholder for search results inside a lazy list: two small spacers, then ten
 * shimmering rows, each an image square beside three text bars. It is called from a LazyListScope,
 * as the preview does within a LazyColumn.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.ui.compose.HorizontalSpacer
import effects.shimmerEffect
import theme.AppTheme
import theme.BaseSize
import theme.ContentSpacing
import theme.ImageSize
import theme.LineSpacing
import theme.SecondLineHeight
import theme.ThirdLineHeight

/**
 * This is an extension on LazyListScope, not a composable, so it adds items to the caller's list.
 * Each call adds twelve items: two spacers plus ten rows.
 */
fun LazyListScope.SearchScreenSkeleton() {
    item { Spacer(modifier = Modifier.height(4.dp)) }
    item { Spacer(modifier = Modifier.height(4.dp)) }
    repeat(10) {
        item {
            SearchResultSkeleton(modifier = Modifier.fillMaxWidth())
            // The 16 dp gap sits inside the same item as the row, so every row, including the
            // last, is followed by it.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

// Заглушка одной строки результата: картинка слева и три строки текста справа
@Composable
private fun SearchResultSkeleton(modifier: Modifier) {
    Row(modifier = modifier) {
        // Clip comes before shimmerEffect so the shimmerEffect is drawn inside the rounded shape.
        Box(
            modifier = Modifier
                .size(ImageSize)
                .clip(RoundedCornerShape(BaseSize))
                .shimmerEffect()
        )
        HorizontalSpacer(ContentSpacing)
        // weight(1f) gives the text column the width left after the image and spacer, so each
        // bar's fillMaxWidth fills only that remainder.
        Column(modifier = Modifier.weight(1f)) {
            // Padding comes before height, so the LineSpacing gap lies outside the bar and the
            // clip and shimmer cover only the BaseSize height.
            Box(
                modifier = Modifier
                    .padding(bottom = LineSpacing)
                    .height(BaseSize)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(BaseSize))
                    .shimmerEffect()
            )
            Box(
                modifier = Modifier
                    .padding(bottom = LineSpacing)
                    .height(SecondLineHeight)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(BaseSize))
                    .shimmerEffect()
            )
            // The last bar has no bottom padding; the spacer after the row separates it from the
            // next one.
            Box(
                modifier = Modifier
                    .height(ThirdLineHeight)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(BaseSize))
                    .shimmerEffect()
            )
        }
    }
}

@Preview
@Composable
private fun SearchScreenSkeletonPreview() {
    AppTheme(darkTheme = false) {
        LazyColumn {
            SearchScreenSkeleton()
        }
    }
}
