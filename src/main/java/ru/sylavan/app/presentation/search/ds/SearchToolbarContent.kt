/*
 * Holds ten values given at construction and, when invoked during composition, hands them to
 * SearchToolbar; only the query string of the SearchState is read, and the stored values are not
 * reassigned anywhere in the class.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Composes a [SearchToolbar] for the current query of [SearchState].
 */
class SearchToolbarContent {
    private var searchState: SearchState
    /**
     * Passed to the toolbar as onSearchInputClick, so it runs when the input is clicked rather
     * than when a query is submitted.
     */
    private var onSearchClick: () -> Unit
    /**
     * The field's new value is passed straight through to SearchToolbar unchanged.
     */
    private var onQueryChange: (TextFieldValue) -> Unit
    private var onClearClick: () -> Unit
    private var onQuerySubmit: (SearchViewModelDS.Query) -> Unit
    private var searchMode: SearchMode
    private var onSearchModeChange: (SearchMode) -> Unit
    /**
     * Becomes the toolbar's isActive; because it is read only at construction, a new instance is
     * needed for the toolbar to show a different focus.
     */
    private var focused: Boolean
    private var onBackClick: () -> Unit
    private var onCloseClick: () -> Unit

    /**
     * Must be called from a composable context because it emits SearchToolbar.
     */
    @Composable
    operator fun invoke() {
        // Names differ between this class and the toolbar: onBackClick becomes onLeftIconClick,
        // onCloseClick becomes onOverlayClick, onSearchModeChange becomes onSearchModeClick and
        // onQuerySubmit becomes onQueryApply, so renaming either side needs care.
        SearchToolbar(
            searchText = searchState.query,
            onLeftIconClick = onBackClick,
            onInputStateUpdated = onQueryChange,
            onClear = onClearClick,
            onQueryApply = onQuerySubmit,
            searchMode = searchMode,
            onSearchModeClick = onSearchModeChange,
            isActive = focused,
            onOverlayClick = onCloseClick,
            onSearchInputClick = onSearchClick,
        )
    }

    /**
     * Stores each argument in the field of the same name without checks, keeping the given
     * SearchState reference.
     */
    constructor(
        searchState: SearchState,
        onSearchClick: () -> Unit,
        onQueryChange: (TextFieldValue) -> Unit,
        onClearClick: () -> Unit,
        onQuerySubmit: (SearchViewModelDS.Query) -> Unit,
        searchMode: SearchMode,
        onSearchModeChange: (SearchMode) -> Unit,
        focused: Boolean,
        onBackClick: () -> Unit,
        onCloseClick: () -> Unit,
    ) {
        this.searchState = searchState
        this.onSearchClick = onSearchClick
        this.onQueryChange = onQueryChange
        this.onClearClick = onClearClick
        this.onQuerySubmit = onQuerySubmit
        this.searchMode = searchMode
        this.onSearchModeChange = onSearchModeChange
        this.focused = focused
        this.onBackClick = onBackClick
        this.onCloseClick = onCloseClick
    }
}
