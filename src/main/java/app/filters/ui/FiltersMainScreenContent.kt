/*
 * Lays out the filters screen as a scrollable filter list above an apply button. Every list value
 * and callback is threaded unchanged into FilterListContent through a remembered LazyListScope
 * lambda. Scroll position lives in ds.listState, so it is owned outside this composable. The
 * button's style and enabled state both come from isPrimary, and onApply runs on its click.
 */
package app.filters.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.counter.ButtonType
import app.counter.SimpleButton
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import kotlinx.collections.immutable.ImmutableList
import lh.e_2
import ru.sylavan.app.presentation.main.filters.main.sort.FilterListContent
import ru.sylavan.app.presentation.main.filters.main.sort.FiltersMainFragmentDS
import ru.sylavan.app.presentation.main.filters.model.CheckBoxListItem
import ru.sylavan.app.presentation.main.filters.model.FilterMainFragmentItem
import ru.sylavan.app.presentation.main.filters.model.FilterRangeItem
import ru.sylavan.app.presentation.model.CatalogSortOptions

@Composable
fun BoxScope.FiltersMainScreenContent(
    innerPadding: PaddingValues,
    isPrimary: Boolean,
    applyText: String,
    onApply: () -> Unit,
    ds: FiltersMainFragmentDS,
    options: CatalogSortOptions,
    onOptionsChanged: (CatalogSortOptions) -> Unit,
    isChecked: Boolean,
    items: ImmutableList<FilterMainFragmentItem>,
    onCheckBoxChanged: (CheckBoxListItem) -> Unit,
    onTextFilter: (String, String, Boolean, String, String) -> Unit,
    onRangeMin: (FilterRangeItem) -> Unit,
    onRangeMax: (FilterRangeItem) -> Unit,
    onRangeMinInput: (String, FilterRangeItem) -> Unit,
    onRangeMaxInput: (String, FilterRangeItem) -> Unit,
    onSliderChanged: (e_2<Float>, Boolean, FilterRangeItem) -> Unit,
    onSearch: (String) -> Unit,
    changedFlags: Int,
    extraFlags: Int
) {
    // Reading the theme composition local here makes this function recompose when the colors
    // change.
    val colors = AppThemeLocal.AppColorsKey.current
    // The list content lambda is rebuilt only when one of these keys changes. changedFlags and
    // extraFlags are keys too, so a change to them alone rebuilds the lambda with the new gap and
    // spanCount.
    val content = remember(options, onOptionsChanged, isChecked, items, onCheckBoxChanged, onTextFilter, onRangeMin, onRangeMax, onRangeMinInput, onRangeMaxInput, onSliderChanged, onSearch, changedFlags, extraFlags) {
        // The explicit type lets the block return a LazyListScope extension, which LazyColumn
        // accepts as its content.
        val result: LazyListScope.() -> Unit = {
            FilterListContent(
                items = items,
                sortOptions = options,
                onSortSelected = onOptionsChanged,
                enabled = isChecked,
                gap = changedFlags,
                spanCount = extraFlags,
                onCheckBoxClick = onCheckBoxChanged,
                onFilterChange = onTextFilter,
                onRangeFromChange = onRangeMin,
                onRangeToChange = onRangeMax,
                onRangeFromText = onRangeMinInput,
                onRangeToText = onRangeMaxInput,
                onRangeValueChange = onSliderChanged,
                onTextChanged = onSearch
            )
        }
        // The lambda itself is the remembered value, so LazyColumn gets the same instance across
        // recompositions while all keys stay equal.
        result
    }
    // background comes before padding, so primaryLvl1 also fills the innerPadding inset.
    Column(modifier = Modifier.fillMaxSize().background(colors.primaryLvl1).padding(innerPadding)) {
        // weight(1f) gives the list all the height left over by the button, which keeps the button
        // at the bottom.
        Box(modifier = Modifier.weight(1f).background(colors.primaryBgLightGrey)) {
            // With no height modifier the list is only as tall as its items, so the grey Box
            // background can show below a short list.
            LazyColumn(modifier = Modifier.background(colors.primaryLvl1).fillMaxWidth(), state = ds.listState, content = content)
        }
        // enabled equals isPrimary, so the Secondary style always comes with enabled = false; for
        // example, isPrimary false gives a Secondary, disabled button.
        SimpleButton(
            modifier = Modifier.padding(AppPaddings.buttonPadding),
            text = applyText,
            type = if (isPrimary) ButtonType.Primary else ButtonType.Secondary,
            enabled = isPrimary,
            onClick = onApply
        )
    }
}
