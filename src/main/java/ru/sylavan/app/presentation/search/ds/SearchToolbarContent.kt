package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.Composable

/**
 * Composes a [SearchToolbar] for the current query of [SearchState].
 */
class SearchToolbarContent : @Composable () -> Unit {
    /**
     * All fields are assigned once by the constructor and are only read in invoke.
     */
    private var searchState: SearchState
    private var onSearchClick: () -> Unit
    /**
     * The query-change type i4.n0_2 is passed straight through to SearchToolbar unchanged.
     */
    private var onQueryChange: (i4.n0_2) -> Unit
    private var onClearClick: () -> Unit
    private var onQuerySubmit: (SearchViewModelDS.Query) -> Unit
    private var searchMode: SearchMode
    private var onSearchModeChange: (SearchMode) -> Unit
    private var focused: Boolean
    private var onBackClick: () -> Unit
    private var onCloseClick: () -> Unit

    /**
     * Only the query is read from searchState, so the toolbar sees the state's query at the time
     * this runs.
     */
    @Composable
    override operator fun invoke() {
        SearchToolbar(
            query = searchState.query,
            onSearchClick = onSearchClick,
            onQueryChange = onQueryChange,
            onClearClick = onClearClick,
            onQuerySubmit = onQuerySubmit,
            searchMode = searchMode,
            onSearchModeChange = onSearchModeChange,
            focused = focused,
            onBackClick = onBackClick,
            onCloseClick = onCloseClick,
        )
    }

    /**
     * Every callback must be supplied; there are no defaults, so callers pass no-op objects where
     * nothing should happen.
     */
    constructor(
        searchState: SearchState,
        onSearchClick: () -> Unit,
        onQueryChange: (i4.n0_2) -> Unit,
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
