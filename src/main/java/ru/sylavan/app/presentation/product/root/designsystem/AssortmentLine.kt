/*
 * Draws one assortment attribute as a titled horizontal row of filter chips and reports clicks
 * upward through the two callbacks. One scroll state is shared by the start-up scroll effect, the
 * "all" flag and the row itself. When the attribute changes, the row jumps to its selected chip.
 * The title's "all" subtitle appears only while some chips are off screen.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import app.ui.TitleButton

@Composable
fun AssortmentLine(
    modifier: Modifier = Modifier,
    assortmentLine: AssortmentAttribute,
    onShowAllClick: (AssortmentAttribute) -> Unit,
    onAttributeClick: (AssortmentAttribute, AssortmentAttributeSelection) -> Unit,
) {
    val lazyState = rememberLazyListState()
    val paddingBetweenItems = AppPaddings.itemSpacing
    // The spacing is converted to whole pixels because scrollToItem takes its offset as an Int.
    val paddingBetweenItemsPx = with(LocalDensity.current) { paddingBetweenItems.toPx() }.toInt()

    // The "all" button is shown only while the row does not fit entirely on screen
    val showAllVisible by remember(assortmentLine) {
        // Reading layoutInfo inside derivedStateOf lets scrolling recompose the title only when
        // the Boolean flips. Example: with 5 chips (lastIndex 4) and chip 2 last visible, 2 < 4
        // gives true. An empty selection gives 0 < -1 with first index 0, so the flag stays false.
        derivedStateOf {
            (lazyState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) < assortmentLine.selection.lastIndex || lazyState.firstVisibleItemIndex > 0
        }
    }

    Column(modifier = modifier.fillMaxWidth()) {
        // Keyed on the attribute, so this reruns only when a different line is passed, not on
        // every recomposition.
        LaunchedEffect(key1 = assortmentLine) {
            // indexOfFirst returns -1 when nothing is selected, so that case leaves the scroll
            // where it is; with several selected, the first one wins.
            val selectedItemIndex = assortmentLine.selection.indexOfFirst { it.isSelected }
            if (selectedItemIndex >= 0) lazyState.scrollToItem(selectedItemIndex, paddingBetweenItemsPx)
        }

        TitleButton(
            title = stringResource(id = R.string.assortment_name, assortmentLine.name),
            subtitle = if (showAllVisible) stringResource(R.string.carousel_all) else null,
            onClick = { onShowAllClick(assortmentLine) },
        )

        LazyRow(
            modifier = Modifier
                .padding(vertical = paddingBetweenItems)
                .height(AppDimens.assortmentRowHeight),
            state = lazyState,
            contentPadding = PaddingValues(horizontal = AppPaddings.contentHorizontal),
            horizontalArrangement = Arrangement.spacedBy(paddingBetweenItems),
        ) {
            // Supplying keys lets LazyRow keep each chip's state tied to its item rather than its
            // position when the list changes.
            items(
                items = assortmentLine.selection,
                key = AttributeSelectionKeyMapper
            ) { assortmentAttribute ->
                FilterChip(
                    selected = assortmentAttribute.isSelected,
                    enabled = !assortmentAttribute.isDisabled,
                    onClick = { onAttributeClick(assortmentLine, assortmentAttribute) },
                    label = { Text(assortmentAttribute.name) },
                )
            }
        }

    }

}

@Preview
@Composable
fun AssortmentLinePreview() {
    AppTheme(darkTheme = false) {

    }
}
