/*
 * Hosts the search screen in Compose. Koin builds the view model from the activity's view model,
 * the navigation arguments and the activity's scope. FragmentContent reads the view model's state
 * and wires the toolbar and the result list to handler objects, each given this fragment or the
 * view model. Navigation the screen emits comes back through handleLocalNavigation, which sends
 * product lists and product cards to catalogNavigator. A search mode chosen on another screen
 * returns through the back stack entry's saved state and is observed from onViewCreated.
 */
package ru.sylavan.app.presentation.search.ds

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.deeplink.AppError
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.main.BottomNavViewModel
import theme.AppTheme

/**
 * Search screen: query with suggestions, brands, tags and products, and the history of applied
 * queries; the view model gets its arguments in the order its factory reads them.
 */
class SearchFragmentDS : BaseComposeFragmentDS() {

    /**
     * Holds the query and the mode the screen opens with.
     */
    private val args: SearchFragmentDSArgs by navArgs()

    /**
     * The activity cast requires AppActivity as the host; in any other activity it throws
     * ClassCastException when the view model is first created.
     */
    override val viewModel: SearchViewModelDS by viewModel {
        parametersOf(
            appActivityViewModel,
            args.searchQuery,
            args.searchMode,
            (requireActivity() as AppActivity).appActivityScope,
        )
    }

    /**
     * Scoped to the activity, so it is the same instance that other fragments of that activity
     * get.
     */
    val bottomNavViewModel: BottomNavViewModel by activityViewModel { parametersOf(appActivityViewModel) }

    /**
     * Built on first use, so no navigator exists until a navigation needs one.
     */
    private val catalogNavigator by lazy(CatalogNavigatorInjector(this, null, null))

    /**
     * Passed as previousScreen on every navigation, and its name goes to the age check.
     */
    override val screenId: EcomScreen
        get() = EcomScreen.SEARCH_PREVIEW

    /** Store selection closed without a choice: the picker goes back to its previous quantity. */
    fun onStoreSelectionAbortion() {
        // Undoes the quantity the picker was about to apply.
        viewModel.quantityPickerUIController.fallbackToPreviousValue()
    }

    /** A category, brand or applied query opens its product list; a product, its card. */
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean {
        // Returns true when one of the two search destinations was handled here; any other
        // destination returns false.
        when (destination) {
            is SearchNavigation.ToProductList -> catalogNavigator.navigateToProductList(
                findNavController(),
                parameters = destination.params,
                previousScreen = screenId,
            )

            is SearchNavigation.ToDetailedProduct -> catalogNavigator.navigateFromCatalogToProduct(
                findNavController(),
                destination.productId,
                destination.productName,
                previousScreen = screenId,
                searchQuery = destination.currentQuery,
            )

            else -> return false
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The search mode picked on the mode screen comes back through the saved state.
        val handle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        // Observed with the view's lifecycle, so the observer stops when the view is destroyed.
        // Without a current back stack entry the line above returns early and no mode result is
        // observed.
        handle.getLiveData<SearchMode?>("searchModeResult").observe(viewLifecycleOwner, ModeResultObserver(handle, this))
    }

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigation: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        val state = viewModel.state
        // Loading flag for the query submit handler, kept across recompositions by remember.
        val loading = remember { mutableStateOf(false) }
        val history by viewModel.lastQueriesLiveData.observeAsState()
        // A null history, or a null mapping of it, gives an empty list, and that empty list also
        // hides the autocomplete.
        val autoCompleteItems = (HistoryToItemsMapper(history) ?: emptyList()).toImmutableList()
        // Starts false and is handed to the list as the visibility of the show-all button.
        val showAll = remember { mutableStateOf(false) }
        // True while the bar itself changes the query, so syncSearchQuery does not send it back.
        val searchBarInteraction = remember { mutableStateOf(false) }
        // True while the mode picker is expanded. The mode change listener sets it, the toolbar
        // shows it as focus, and the close click clears it before the overlay click runs.
        val modeExpanded = remember { mutableStateOf(false) }
        // Keyed on the query text, so each change cancels the sync in progress and starts a new
        // one.
        LaunchedEffect(state.query.text) { syncSearchQuery(state, searchBarInteraction) }
        AppTheme(false) {
          Column {
            // SearchToolbarContent returns a function that is invoked here in place.
            SearchToolbarContent(
                searchState = state,
                onSearchClick = SearchInputClickReference(viewModel),
                onQueryChange = { state.query = it },
                onClearClick = { state.query = TextFieldValue("") },
                onQuerySubmit = SearchQueryListener(this@SearchFragmentDS),
                searchMode = viewModel.searchMode,
                onSearchModeChange = SearchModeClickListener(this@SearchFragmentDS, modeExpanded),
                focused = modeExpanded.value,
                onBackClick = { onNavigation(CommonNavigation.Back) },
                onCloseClick = { modeExpanded.value = false; OverlayClickReference(viewModel)() },
            ).invoke()
            // Loading shows when either the base fragment or the search state is loading.
            SearchScreenContent(
                state = state,
                mode = viewModel.searchMode,
                autoCompleteItems = autoCompleteItems,
                autocompleteVisible = autoCompleteItems.isNotEmpty(),
                isLoading = isLoading || state.isLoading,
                scrollState = rememberLazyListState(),
                fragment = this@SearchFragmentDS,
                onQuerySubmit = SearchQueryChangeHandler(state, this@SearchFragmentDS, loading),
                onSuggestionClick = ProductClickHandler(this@SearchFragmentDS, onNavigation),
                onTagClick = CategoryClickHandler(this@SearchFragmentDS, state, onNavigation),
                onBrandClick = BrandClickHandler(this@SearchFragmentDS, state, onNavigation),
                adultSpecifiedGuard = AgeRestrictionCheckReference(this@SearchFragmentDS to screenId.screenName),
                onClearAutocomplete = ClearSavedQueriesAction(this@SearchFragmentDS),
                onPickerChange = QuantityPickerChangeHandler(this@SearchFragmentDS),
                onBasketAdd = viewModel.quantityPickerUIController::showPicker,
                retryLastQuery = viewModel::refreshSearch,
                onListAction = CatalogNavigationAction(this@SearchFragmentDS, onNavigation),
                searchQuery = state.query.text,
                showAllButtonVisible = showAll,
                onShowAllClick = { SearchQueryListener(this@SearchFragmentDS)(SearchViewModelDS.Query(state.query.text)) },
                dismissOnboarding = { markOnboardingShown(true) },
                showOnboarding = false,
                paddingValues = PaddingValues(),
            )
          }
        }
    }

    companion object {
        /** The id of the product whose quantity changed, or null when none is pending. */
        @JvmStatic
        fun getQuantityUpdateId(state: MutableState<String?>): String? = state.value

        @JvmStatic
        fun getLoadingState(state: MutableState<Boolean>): Boolean = state.value

        @JvmStatic
        fun setLoadingState(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }
    }
}
