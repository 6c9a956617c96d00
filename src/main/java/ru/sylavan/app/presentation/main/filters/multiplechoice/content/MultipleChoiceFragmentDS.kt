/*
 * Shows one multiple-choice filter inside a FiltersFlowFragment, reading the filter as a
 * parcelable CheckBoxListItem from the fragment arguments. Its MultipleChoiceViewModel is built
 * from that item and the parent's FiltersFlowViewModel. FragmentContent feeds the view model's
 * state and handlers into MultipleChoiceScreen, which draws the toolbar, an optional search field,
 * the checkbox rows or an empty stub, and an apply button. The screen passes one highlight color
 * along with every search, check and expand event. Both the applied-filters navigation and the
 * back press are handed to the parent's navigateToFilter.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.deeplink.AppError
import theme.AppTheme
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.presentation.delegates.argument
import ru.sylavan.app.presentation.main.filters.FiltersFlowFragment
import ru.sylavan.app.presentation.main.filters.FiltersFlowViewModel
import ru.sylavan.app.presentation.main.filters.model.CheckBoxListItem
import ru.sylavan.app.presentation.main.filters.multiplechoice.FiltersNavigation
import ru.sylavan.app.presentation.main.filters.multiplechoice.MultipleChoiceViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.counter.ButtonType
import app.counter.SimpleButton
import app.theme.AppPaddings
import app.ui.input.InputTextClearableWithValue
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.presentation.main.filters.model.CheckBoxItem
import search.ui.ToolbarWithIcons
import androidx.compose.ui.graphics.Color

class MultipleChoiceFragmentDS : BaseComposeFragmentDS() {
    companion object {
        private const val KEY_CHECKBOX_LIST_ITEM = "KEY_CHECKBOX_LIST_ITEM"

        /**
         * Stores the item under the same key that the argument delegate on checkBoxListItem reads,
         * so instances should be created through this factory.
         */
        fun createInstance(checkBoxListItem: CheckBoxListItem): MultipleChoiceFragmentDS {
            val args = Bundle().apply {
                putParcelable(KEY_CHECKBOX_LIST_ITEM, checkBoxListItem)
            }
            return MultipleChoiceFragmentDS().apply {
                arguments = args
            }
        }
    }

    private val checkBoxListItem: CheckBoxListItem by argument(KEY_CHECKBOX_LIST_ITEM)

    override val screenId = EcomScreen.CATALOG_FILTERS_MULTISELECT

    /**
     * Lazy, so the arguments are read on first access rather than at construction, when they are
     * not yet attached; the filter id goes out as the analytics screen parameter.
     */
    override val screenParamsInitial by lazy {
        mapOf("filter_id" to checkBoxListItem.id)
    }

    /**
     * Resolved in the parent fragment's scope, so this screen gets the instance held there rather
     * than one of its own; requireParentFragment throws if the fragment has no parent at first
     * access.
     */
    private val flowViewModel by lazy {
        requireParentFragment().getViewModel<FiltersFlowViewModel>()
    }

    /**
     * Requires the parent to be a FiltersFlowFragment; any other parent makes this cast throw on
     * first use.
     */
    private val filterFlowFragment by lazy {
        parentFragment as FiltersFlowFragment
    }
    /**
     * The parameters are passed positionally, so their order must match what the Koin definition
     * for MultipleChoiceViewModel expects.
     */
    override val viewModel by viewModel<MultipleChoiceViewModel> {
        parametersOf(flowViewModel, checkBoxListItem)
    }

    @Composable
    override fun FragmentContent(
        isRefreshing: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // Keyed on Unit, this runs once each time the content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { viewModel.trackMultiChoiceFragmentOpen() }
        AppTheme(false) {
            // isSearchVisible() is evaluated during composition, so it is read again on each
            // recomposition of this content.
            MultipleChoiceScreen(
                isRefreshing = isRefreshing,
                error = error,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onRefresh = onRefresh,
                title = checkBoxListItem.title,
                isSearchVisible = viewModel.isSearchVisible(),
                searchText = viewModel.searchText,
                onSearchTextChange = viewModel::onSearchTextChange,
                onSearchTextClear = viewModel::onSearchTextClear,
                filterListItemList = viewModel.searchResult,
                onCheckedChange = viewModel::onCheckedChange,
                onExpandChange = viewModel::onExpandChange,
                onApply = viewModel::onApply,
                onSearch = viewModel::onSearchClick,
            )
        }
    }

    /**
     * Returns true only for ToAppliedFiltersList, after opening the parent's filter screen with
     * isApplied = true; every other destination returns false to signal it was not handled here.
     */
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean {
        return when (destination) {
            FiltersNavigation.ToAppliedFiltersList -> {
                filterFlowFragment.navigateToFilter(isApplied = true)
                true
            }

            else -> {
                false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A back press calls navigateToFilter with its default arguments, unlike the
        // applied-filters route, which passes isApplied = true.
        addOnBackPressedCallback { filterFlowFragment.navigateToFilter() }
    }
}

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
    // The toolbar's back icon sends CommonNavigation.Back through onNavigate;
    // handleLocalNavigation returns false for it.
    BasicScreenDS(
        topBar = {
            ToolbarWithIcons(title = title, onLeftIconClick = { onNavigate(CommonNavigation.Back) })
        },
        error = error,
        isLoading = isRefreshing,
        sideEffect = sideEffect,
        onRefreshClick = onRefresh,
        onNavigate = onNavigate
    ) { innerPadding ->
        // The rows start below the top bar, which the scaffold draws over its content.
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // Each edit forwards the new value together with highlightColor, so the view model
            // receives the color with every search change.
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
            // weight(1f) gives the list all height left after the search field and button, which
            // keeps the button pinned at the bottom.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // The stub shows whenever the list is empty, whether or not any search text has
                // been entered.
                if (filterListItemList.isEmpty()) {
                    item(key = "EMPTY_STATE_KEY") { EmptySearchItemContent() }
                } else {
                    // Rows are keyed by id, so ids must be unique within the list; LazyColumn
                    // throws on a duplicate key.
                    items(filterListItemList, key = { it.id }) { item ->
                        FilterItemComposable(
                            item = item,
                            onCheckedChange = { checked -> onCheckedChange(item, checked, highlightColor) },
                            onExpandChange = { onExpandChange(item, highlightColor) },
                        )
                    }
                }
            }
            // Apply is always shown, even when the list is empty.
            SimpleButton(
                text = stringResource(R.string.apply),
                type = ButtonType.Primary,
                onClick = onApply
            )
        }
    }
}
