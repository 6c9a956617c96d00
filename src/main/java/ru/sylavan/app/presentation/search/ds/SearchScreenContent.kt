/*
 * Lays out the search screen body: a scrolling list whose rows come from SearchLazyColumnContent,
 * a "show all" button that animates in below it, and an optional onboarding overlay on top. Most
 * parameters are forwarded under other names into SearchLazyColumnContent. The function holds no
 * state of its own; it reads showAllButtonVisible, so a change to that State recomposes the button
 * area.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import search.screen.ShowAllButton
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.catalog.AdultPermissionProvider
import ru.sylavan.app.domain.model.Brand
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.search.model.LastQueryOrSuggestionItem
import ru.sylavan.app.presentation.search.model.SearchProductPreview

/** Контент экрана поиска внутри BasicScreenDS: список, анимируемый блок и онбординг. */
@Composable
internal fun SearchScreenContent(
    state: SearchState,
    mode: SearchMode,
    autoCompleteItems: ImmutableList<LastQueryOrSuggestionItem>,
    autocompleteVisible: Boolean,
    isLoading: Boolean,
    scrollState: LazyListState,
    fragment: SearchFragmentDS,
    onQuerySubmit: (String, SearchViewModelDS.QuerySource, Boolean) -> Unit,
    onSuggestionClick: (String, String, Int) -> Unit,
    onTagClick: (TagEntity) -> Unit,
    onBrandClick: (Brand) -> Unit,
    adultSpecifiedGuard: (IsAdultSpecified, () -> Unit) -> Boolean,
    onClearAutocomplete: () -> Unit,
    onPickerChange: (Int, SearchProductPreview, Boolean, Double?, ChangeQuantityVariant) -> Unit,
    onBasketAdd: (SearchProductPreview, Boolean) -> Unit,
    retryLastQuery: () -> Unit,
    onListAction: () -> Unit,
    searchQuery: String,
    showAllButtonVisible: State<Boolean>,
    onShowAllClick: () -> Unit,
    dismissOnboarding: () -> Unit,
    showOnboarding: Boolean,
    paddingValues: PaddingValues,
) {
    // Box draws its children in order, so the onboarding, added last, covers the list and the
    // button.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // The enclosing screen's padding applies only to the list and the button, not to the
        // onboarding overlay.
        Column(modifier = Modifier.padding(paddingValues)) {
            // Weight 1 gives the list all the height the button leaves, which keeps the button
            // pinned at the bottom; scrollState lets the caller observe or move the scroll
            // position.
            LazyColumn(modifier = Modifier.weight(1f), state = scrollState) {
                // The call builds the list's item content and runs it with this LazyListScope as
                // receiver; queryId, maxQuantity and requestId are passed as fixed zeros.
                SearchLazyColumnContent(
                    state = state, mode = mode, suggestions = autoCompleteItems, hasQuery = isLoading,
                    onQueryChanged = onQuerySubmit, queryId = 0, onTagClick = onTagClick, onBrandClick = onBrandClick,
                    searchFragment = fragment, adultAllowed = AdultPermissionProvider.permission,
                    onAdultSpecified = adultSpecifiedGuard, onPermissionRequest = retryLastQuery,
                    onQuantityChanged = onPickerChange, maxQuantity = 0, onProductClick = onBasketAdd,
                    onAddToCart = onSuggestionClick, requestId = 0, lastQuery = searchQuery,
                    onClearHistory = onClearAutocomplete, onEmptyStateAction = onListAction,
                ).invoke(this)
            }

            // When the flag turns false, the button animates out instead of vanishing at once.
            AnimatedVisibility(visible = showAllButtonVisible.value) {
                ShowAllButton(action = onShowAllClick)
            }
        }

        if (showOnboarding) {
            // matchParentSize fits the overlay to the Box as measured from the Column, without
            // changing that size.
            AiOnboarding(Modifier.matchParentSize(), dismissOnboarding)
        }
    }
}
