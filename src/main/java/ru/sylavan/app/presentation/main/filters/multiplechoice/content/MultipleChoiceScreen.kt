package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.counter.ButtonType
import app.counter.SimpleButton
import app.deeplink.AppError
import app.theme.AppPaddings
import app.ui.input.InputTextClearableWithValue
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.main.filters.model.CheckBoxItem
import search.ui.ToolbarWithIcons
import theme.AppTheme
import androidx.compose.ui.graphics.Color

/**
 * One multiple-choice filter: title bar with back, an optional search field over the values,
 * the checkbox rows (or an empty-search stub) and the apply button.
 */
@Composable
fun MultipleChoiceScreen(
    isRefreshing: Boolean,
    error: AppError?,
    sideEffect: Flow<CommonSideEffect>,
    onNavigate: (CommonNavigation) -> Unit,
    onRefresh: () -> Unit,
    title: String,
    isSearchVisible: Boolean,
    searchText: TextFieldValue,
    onSearchTextChange: (TextFieldValue, Color) -> Unit,
    onSearchTextClear: () -> Unit,
    filterListItemList: ImmutableList<CheckBoxItem>,
    onCheckedChange: (CheckBoxItem, Boolean, Color) -> Unit,
    onExpandChange: (CheckBoxItem, Color) -> Unit,
    onApply: () -> Unit,
    onSearch: () -> Unit,
) {
    // Matches in the titles are marked with this background, as in the row preview.
    val highlightColor = AppTheme.colors.regularOrange.copy(0.5f)
    BasicScreenDS(
        topBar = {
            ToolbarWithIcons(title = title, onLeftIconClick = { onNavigate(CommonNavigation.Back) })
        },
        error = error,
        isLoading = isRefreshing,
        sideEffect = sideEffect,
        onRefreshClick = onRefresh,
        onNavigate = onNavigate
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            if (isSearchVisible) {
                InputTextClearableWithValue(
                    modifier = Modifier.fillMaxWidth().padding(AppPaddings.content),
                    value = searchText,
                    placeholder = stringResource(R.string.search_hint),
                    leadingIcon = { SearchIconContent() },
                    keyboardOptions = KeyboardOptions.Default,
                    onValueChange = { onSearchTextChange(it, highlightColor) },
                    onClearClick = onSearchTextClear,
                    onClick = onSearch,
                )
            }
            LazyColumn(modifier = Modifier.weight(1f)) {
                if (filterListItemList.isEmpty()) {
                    item(key = "EMPTY_STATE_KEY") { EmptySearchItemContent() }
                } else {
                    items(filterListItemList, key = { it.id }) { item ->
                        FilterItemComposable(
                            item = item,
                            onCheckedChange = { checked -> onCheckedChange(item, checked, highlightColor) },
                            onExpandChange = { onExpandChange(item, highlightColor) },
                        )
                    }
                }
            }
            SimpleButton(
                text = stringResource(R.string.apply),
                type = ButtonType.Primary,
                onClick = onApply
            )
        }
    }
}
