/*
 * Shows assortment attributes as a vertical lazy list with a fixed height of one line height per
 * attribute. Each attribute is drawn by AssortmentLine, and its show-all and selection clicks are
 * passed straight to the caller's callbacks.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection
import app.theme.AppDimens
import app.theme.AppPaddings

@Composable
fun AssortmentLines(
    modifier: Modifier = Modifier,
    assortmentLines: ImmutableList<AssortmentAttribute>,
    onShowAllClick: (AssortmentAttribute) -> Unit,
    onAttributeClick: (AssortmentAttribute, AssortmentAttributeSelection) -> Unit
) {
    val state = rememberLazyListState()

    // The list is as tall as all of its lines together
    val density = LocalDensity.current
    // The height is added after the caller's modifier, and an empty list gives a height of 0 dp.
    val heightModifier = modifier.height(with(density) {
        // A line is its title row, its chips row and the row's padding: 3 lines of 112 dp give
        // 336 dp, converted through pixels and back.
        AppDimens.assortmentLineHeight.toPx().times(assortmentLines.size).toDp()
    })

    LazyColumn(
        modifier = heightModifier,
        state = state,
        verticalArrangement = Arrangement.spacedBy(AppPaddings.lineSpacing)
    ) {
        // Each row's key is the attribute's hashCode. Lazy-list keys must be unique, so no two
        // attributes in the list may share a hash.
        items(
            items = assortmentLines,
            key = { it.hashCode() }
        ) { product ->
            AssortmentLine(
                assortmentLine = product,
                onShowAllClick = { onShowAllClick(it) },
                onAttributeClick = { attribute, selection -> onAttributeClick(attribute, selection) }
            )
        }
    }
}
