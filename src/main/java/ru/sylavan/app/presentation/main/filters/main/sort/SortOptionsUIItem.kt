/*
 * Renders the catalog sort picker in Jetpack Compose: a titled panel whose body is either a
 * five-option list or a three-option grid of cards. The caller owns the state by passing the
 * current CatalogSortOptions down and getting the tapped option back through onSortSelected;
 * nothing here stores a selection. Each card compares its own enum constant with selectedOption to
 * decide whether it is highlighted, so at most one card lights up. Rows hold two equally weighted
 * cards, and a row with only one card fills its second half with a weighted spacer.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.material3.Surface
import ru.sylavan.app.R
import ru.sylavan.app.presentation.model.CatalogSortOptions
import app.theme.AppPaddings
import app.theme.AppDimens
import theme.AppTheme
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme
import app.ui.compose.VerticalSpacer

/**
 * One selectable sort option card. Selection changes only the color: the icon tint and the text
 * both switch to regularGreen. Clicks go straight to onClick, so the caller decides what
 * selecting means, including when the option is already selected.
 */
@Composable
fun SortOptionItem(
    modifier: Modifier = Modifier,
    text: String,
    iconRes: Int,
    selected: Boolean,
    onClick: () -> Unit
) {
    val colors = AppThemeLocal.current
    // Passing onClick to Surface makes the whole rounded card the tap target, not just the icon or
    // the text.
    Surface(
        modifier = modifier,
        contentColor = contentColorFor(colors.surface),
        shape = RoundedCornerShape(AppDimens.cornerRadius),
        onClick = onClick
    ) {
        Row(
            modifier = Modifier.padding(horizontal = AppPaddings.itemHorizontal, vertical = AppPaddings.itemVertical),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description because the Text next to it carries the label.
            // When the card is not selected, no filter is applied and the drawable keeps its own
            // colors.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(AppDimens.iconSize),
                // Selected items get the icon tinted with the accent color
                colorFilter = if (selected) ColorFilter.tint(AppThemeLocal.current.regularGreen) else null
            )
            // This spacer sits between the icon and the label inside the Row.
            VerticalSpacer(AppPaddings.itemSpacing)

            // The label follows the same selection rule as the icon, so both turn regularGreen
            // together; otherwise the label is primaryBlack.
            val textColor = if (selected) {
                AppThemeLocal.current.regularGreen
            } else {
                AppThemeLocal.current.primaryBlack
            }

            Text(
                text = text,
                color = textColor,
                textAlign = TextAlign.Start,
                style = LocalAppTheme.current.bodyB1,
            )
        }
    }
}

@Composable
fun SortOptionsUIItem(
    modifier: Modifier = Modifier,
    selectedOption: CatalogSortOptions,
    onSortSelected: (CatalogSortOptions) -> Unit,
    isGrid: Boolean
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppThemeLocal.current.background, RectangleShape)
    ) {
        // The height modifier fixes the header at headerHeight, and wrapContentHeight then centers
        // the text vertically inside that fixed band. Reordering these two modifiers would change
        // how the text sits in the header.
        Text(
            text = stringResource(R.string.catalog_sort_title),
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDimens.headerHeight)
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(horizontal = AppPaddings.screenEdge),
            color = AppThemeLocal.current.primaryBlack,
            style = LocalAppTheme.current.titleH3
        )
        // The two layouts offer different sets of options. The list shows popularity, newest,
        // cheapest, dearest and sales, while the grid shows only popularity, cheapest and dearest.
        // For example, with isGrid true and selectedOption BY_NEWEST, no card in the grid is
        // highlighted.
        if (isGrid) SortOptionsGrid(selectedOption, onSortSelected) else SortOptionsList(selectedOption, onSortSelected)
    }
}

@PreviewLightDark
@Composable
fun SortOptionsUIItemPreview() {
    AppTheme(false) {
        // BY_POPULARITY makes the first card render in its selected state. The empty callback
        // means taps in the preview change nothing, because selection lives only in the caller.
        SortOptionsUIItem(selectedOption = CatalogSortOptions.BY_POPULARITY, onSortSelected = {}, isGrid = false)
    }
}

@Composable
fun SortOptionsList(
    selectedOption: CatalogSortOptions,
    onSortSelected: (CatalogSortOptions) -> Unit
) {
    // rowSpacing separates the rows vertically, and itemSpacing separates the two cards within a
    // row. The two padding calls combine, giving side insets plus a bottom inset of screenEdge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppPaddings.screenEdge)
            .padding(bottom = AppPaddings.screenEdge),
        verticalArrangement = Arrangement.spacedBy(AppPaddings.rowSpacing)
    ) {
        // Ряд 1 (Популярность / Новизна)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppPaddings.itemSpacing)
        ) {
            // Both cards in a row use weight(1f), so each one takes half of the row width left
            // after itemSpacing.
            SortOptionItem(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.sort_by_popularity),
                iconRes = R.drawable.ic_popularity_sort,
                selected = selectedOption == CatalogSortOptions.BY_POPULARITY,
                onClick = { onSortSelected(CatalogSortOptions.BY_POPULARITY) }
            )
            SortOptionItem(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.sort_by_news),
                iconRes = R.drawable.ic_news_sort,
                selected = selectedOption == CatalogSortOptions.BY_NEWEST,
                onClick = { onSortSelected(CatalogSortOptions.BY_NEWEST) }
            )
        }

        // Ряд 2 (Дешевле / Дороже)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppPaddings.itemSpacing)
        ) {
            SortOptionItem(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.sort_by_cheapest),
                iconRes = R.drawable.ic_cheapest_sort,
                selected = selectedOption == CatalogSortOptions.BY_CHEAPEST,
                onClick = { onSortSelected(CatalogSortOptions.BY_CHEAPEST) }
            )
            SortOptionItem(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.sort_by_dearest),
                iconRes = R.drawable.ic_dearest_sort,
                selected = selectedOption == CatalogSortOptions.BY_DEAREST,
                onClick = { onSortSelected(CatalogSortOptions.BY_DEAREST) }
            )
        }

        // Ряд 3 (По скидкам)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppPaddings.itemSpacing)
        ) {
            SortOptionItem(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.sort_by_sales),
                iconRes = R.drawable.ic_discount,
                selected = selectedOption == CatalogSortOptions.BY_SALES,
                onClick = { onSortSelected(CatalogSortOptions.BY_SALES) }
            )
            // The weighted spacer fills the empty second slot, which keeps the sales card at the
            // same half width as the cards in the rows above.
            VerticalSpacer(AppDimens.spacerSize, Modifier.weight(1f))
        }
    }
}

@Composable
fun SortOptionsGrid(
    selectedOption: CatalogSortOptions,
    onSortSelected: (CatalogSortOptions) -> Unit
) {
    // This uses the same spacing and padding as SortOptionsList, so switching isGrid changes which
    // options appear but not the panel's insets.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppPaddings.screenEdge)
            .padding(bottom = AppPaddings.screenEdge),
        verticalArrangement = Arrangement.spacedBy(AppPaddings.rowSpacing)
    ) {
        // Ряд 1 (Популярность / Дешевле)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppPaddings.itemSpacing)
        ) {
            SortOptionItem(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.sort_by_popularity),
                iconRes = R.drawable.ic_popularity_sort,
                selected = selectedOption == CatalogSortOptions.BY_POPULARITY,
                onClick = { onSortSelected(CatalogSortOptions.BY_POPULARITY) }
            )
            SortOptionItem(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.sort_by_cheapest),
                iconRes = R.drawable.ic_cheapest_sort,
                selected = selectedOption == CatalogSortOptions.BY_CHEAPEST,
                onClick = { onSortSelected(CatalogSortOptions.BY_CHEAPEST) }
            )
        }

        // Ряд 2 (Дороже)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppPaddings.itemSpacing)
        ) {
            SortOptionItem(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.sort_by_dearest),
                iconRes = R.drawable.ic_dearest_sort,
                selected = selectedOption == CatalogSortOptions.BY_DEAREST,
                onClick = { onSortSelected(CatalogSortOptions.BY_DEAREST) }
            )
            // This spacer fills the second half of the row, so the dearest card keeps the same
            // width as the two cards above it.
            VerticalSpacer(AppDimens.spacerSize, Modifier.weight(1f))
        }
    }
}
