/*
 * Renders one brand row from a list. It picks the SearchBrand at the given index and shows its
 * brand name as a titled item with a right chevron, on the theme's primaryLvl1 background. Tapping
 * the row passes that SearchBrand to onBrandClick.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.titledItem
import androidx.compose.ui.graphics.RectangleShape
import ru.sylavan.app.R
import ru.sylavan.app.presentation.search.model.SearchBrand
import app.theme.AppThemeLocal

@Composable
internal fun BrandItem(index: Int, items: List<SearchBrand>, onBrandClick: (SearchBrand) -> Unit) {
    ItemDs(index, items, onBrandClick)
}

@Composable
private fun ItemDs(
    index: Int,
    items: List<SearchBrand>,
    onBrandClick: (SearchBrand) -> Unit
) {
    // An index outside items throws IndexOutOfBoundsException here, before anything is drawn.
    val item = items[index]
    titledItem(
        modifier = Modifier.background(
            color = AppThemeLocal.AppColorsKey.current.primaryLvl1,
            shape = RectangleShape,
        ),
        endIcon = R.drawable.ic_chevron_right,
        title = item.brand.name,
        onClick = { onBrandClick(item) }
    )
}
