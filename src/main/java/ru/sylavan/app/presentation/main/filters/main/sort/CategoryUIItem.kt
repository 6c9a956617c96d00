/*
 * Draws one filter-category row: a single-line title, a horizontally scrolling strip of chips for
 * the item's applied names, a trailing chevron and, if the item asks for it, a bottom divider. The
 * row's scroll state decides whether the strip's trailing edge is faded. While the strip can still
 * scroll forward, an offscreen layer masks it with a gradient brush. SelectedCategoryItem draws
 * each chip, and the preview renders one chip on its own.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

import android.graphics.Shader
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import app.ui.compose.VerticalSpacer
import app.ui.compose.conditional
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.theme.LocalAppTheme
import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.filters.model.CheckBoxListItem

/**
 * Callers can pass their own lazyListState to keep the chip strip's scroll position; otherwise one
 * is remembered for this composition. The whole column, title and chips included, responds to
 * onClick.
 */
@Composable
fun CategoryUIItem(
    modifier: Modifier = Modifier,
    item: CheckBoxListItem,
    lazyListState: LazyListState = rememberLazyListState(),
    onClick: () -> Unit,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography

    // Horizontal mask that fades out the trailing part of the applied names row
    val customBrush = remember {
        // createShader gets the size being drawn, so this one remembered brush fits any width. For
        // a 300px-wide strip, content stays fully opaque up to 240px (stop 0.8) and fades linearly
        // to transparent at 300px.
        object : ShaderBrush() {
            override fun createShader(size: Size): Shader = LinearGradientShader(
                from = Offset.Zero,
                to = Offset(size.width, 0f),
                colors = listOf(Color.Black, Color.Black, Color.Transparent),
                colorStops = listOf(0f, 0.8f, 1f),
            )
        }
    }

    Column(
        modifier = modifier
            .clickable(onClick = onClick),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = AppPaddings.horizontal)
                .heightIn(min = AppDimens.listItemHeight),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this column the width left after the chevron, so the chip strip is
            // bounded and scrolls instead of pushing the chevron out of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = AppPaddings.small),
            ) {
                Text(
                    text = item.title,
                    modifier = Modifier
                        .padding(start = AppPaddings.horizontal),
                    color = colors.primaryBlack,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.bodyB2,
                )

                VerticalSpacer(height = AppPaddings.big)

                // derivedStateOf means a recomposition only when the boolean flips, not on every
                // scroll frame. canScrollForward is also false when every chip fits or
                // appliedNames is empty, so no fade is drawn in those cases.
                val isScrolledToEnd by remember {
                    derivedStateOf { !lazyListState.canScrollForward }
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .conditional(!isScrolledToEnd) {
                            // The offscreen layer is needed for DstIn to blend only against this
                            // strip's own pixels; otherwise the mask would also cut into whatever
                            // is drawn behind the row. DstIn keeps the drawn chips scaled by the
                            // brush's alpha.
                            Modifier
                                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                                .drawWithContent {
                                    drawContent()
                                    drawRect(brush = customBrush, blendMode = BlendMode.DstIn)
                                }
                        },
                ) {
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth(),
                        state = lazyListState,
                        contentPadding = PaddingValues(horizontal = AppPaddings.horizontal),
                        horizontalArrangement = Arrangement.spacedBy(AppPaddings.big),
                    ) {
                        items(
                            item.appliedNames,
                            key = { name -> name },
                        ) { name ->
                            SelectedCategoryItem(text = name)
                        }
                    }
                }
            }

            Spacer(modifier = Modifier)

            // The chevron is decorative, so it has no content description. widthIn reserves at
            // least the icon size, which keeps the title column's width stable.
            Image(
                modifier = Modifier.widthIn(min = AppDimens.iconSize),
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
            )
        }

        // The divider starts at the same horizontal padding as the title, so it lines up with the
        // text rather than the row's edge.
        if (item.isDividerVisible) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = AppPaddings.horizontal),
                color = colors.primaryLightGrey,
            )
        }
    }
}

/**
 * Only a single chip is previewed, because CategoryUIItem needs a CheckBoxListItem to render.
 */
@Preview
@Composable
fun CategoryUIItemPreview() {
    AppTheme(false) {
        SelectedCategoryItem(text = "Category")
    }
}

@Composable
fun SelectedCategoryItem(
    modifier: Modifier = Modifier,
    text: String,
) {
    // clip comes before background so the fill takes the badge shape. Padding comes after
    // background, so the horizontal inset falls inside the coloured area. The height is fixed at
    // the icon size, so chips line up with the chevron's size.
    Box(
        modifier = modifier
            .height(AppDimens.iconSize)
            .clip(AppTheme.shapes.smallBages)
            .background(AppTheme.colors.backgroundSecondary)
            .padding(horizontal = AppPaddings.small),
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body,
        )
    }
}
