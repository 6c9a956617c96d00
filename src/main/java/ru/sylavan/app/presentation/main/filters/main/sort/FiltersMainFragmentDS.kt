/*
 * Shows the main screen of the catalog filters flow as a Compose list: sort options, category
 * rows, toggles and range controls, with an apply button below. It runs only inside a parent
 * FiltersFlowFragment. Most of what it shows is read from the parent's FiltersFlowViewModel: the
 * filter rows, the counter text, whether apply is enabled and the transient sort. Edits go to this
 * screen's own FiltersMainViewModelDS, which is built from that flow view model and the isApplied
 * argument. FragmentListContent reads the shared state and wires the callbacks, then
 * FiltersMainScreen lays everything out; apply and category clicks hand navigation to the parent.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.counter.ButtonType
import app.counter.SimpleButton
import app.deeplink.AppError
import app.filters.ui.FiltersToolbarContent
import app.ui.input.KeyboardDismissEffect
import app.ui.titledToggleItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseLazyListComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.presentation.delegates.argument
import ru.sylavan.app.presentation.main.filters.FiltersFlowFragment
import ru.sylavan.app.presentation.main.filters.FiltersFlowViewModel
import ru.sylavan.app.presentation.main.filters.model.CheckBoxListItem
import ru.sylavan.app.presentation.main.filters.model.CheckableFilterItem
import ru.sylavan.app.presentation.main.filters.model.DividerItem
import ru.sylavan.app.presentation.main.filters.model.FilterMainFragmentItem
import ru.sylavan.app.presentation.main.filters.model.FilterRangeItem
import ru.sylavan.app.presentation.model.CatalogSortOptions
import theme.AppTheme

class FiltersMainFragmentDS : BaseLazyListComposeFragmentDS() {

    /**
     * Read from the fragment arguments under "ARG_IS_APPLIED", the key that createInstance writes.
     */
    private val isApplied: Boolean by argument("ARG_IS_APPLIED")

    /**
     * The parameters lambda reads flowViewModel, so the first access of viewModel also resolves
     * the parent fragment. It can only succeed once this fragment is attached under a
     * FiltersFlowFragment.
     */
    override val viewModel: FiltersMainViewModelDS by viewModel {
        parametersOf(flowViewModel, isApplied)
    }

    /**
     * This screen shares the parent flow's view model rather than owning one. Filter state,
     * counter text and sort option survive moving between screens of the flow.
     */
    private val flowViewModel: FiltersFlowViewModel by lazy {
        filterFlowFragment.viewModel
    }

    /**
     * Precondition: the parent fragment must be a FiltersFlowFragment. With any other parent, or
     * no parent, the cast throws on first use, which can be the first access of viewModel or
     * flowViewModel.
     */
    internal val filterFlowFragment by lazy { parentFragment as FiltersFlowFragment }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press pops this screen through the navigation controller and leaves the flow's
        // state as it is; only the apply button commits filters.
        addOnBackPressedCallback {
            findNavController().navigateUp()
        }
    }

    @Composable
    override fun FragmentListContent(
        listState: LazyListState,
        isRefreshing: Boolean,
        errorState: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // Reset is enabled when any filter is active or the sort is not the default. For example,
        // with no active filters and BY_POPULARITY selected this is false and the toolbar reset is
        // disabled; switching the sort to any other option makes it true even with no filters.
        val isResetVisible =
            flowViewModel.isActiveFiltersSet() ||
                flowViewModel.bridge.transientSortOption != CatalogSortOptions.BY_POPULARITY
        AppTheme(false) {
            FiltersMainScreen(
                isRefreshing = isRefreshing,
                errorState = errorState,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onRefresh = onRefresh,
                // As the view-based filters screen does: the applied filters restart the list,
                // and the filters flow closes back to it.
                onApplyClick = { flowViewModel.applyFilters(); filterFlowFragment.navigateUp() },
                isApplyButtonEnabled = flowViewModel.isApplyButtonEnabled,
                productCounterAsString = flowViewModel.productCounterAsString,
                filtersData = flowViewModel.filtersData,
                sortOption = flowViewModel.bridge.transientSortOption,
                onSortSelected = viewModel::onSortSelected,
                onCheckableFilterChange = { id, title, checked, code, value ->
                    viewModel.onSwitchChanged(id, title, checked, code, value)
                },
                onCategoryClick = { item -> filterFlowFragment.navigateToMultipleChoice(item) },
                onTextRangeFromFocusLost = viewModel::onTextRangeFromFocusLost,
                onTextRangeToFocusLost = viewModel::onTextRangeToFocusLost,
                onFilterRangeValueUpdate = viewModel::onFilterRangeValueUpdate,
                onFilterRangeTextFromUpdate = viewModel::onFilterRangeTextFromUpdate,
                onFilterRangeTextToUpdate = viewModel::onFilterRangeTextToUpdate,
                onValueChangeFinished = viewModel::onValueChangeFinished,
                isResetVisible = isResetVisible,
                isAiSearchModeEnabled = viewModel.isAiSearchModeEnabled
            )
        }
    }

    /**
     * Stateless layout: every value and event arrives as a parameter, so the preview below can
     * drive it with sample data. The fragment supplies the real wiring.
     */
    @Composable
    private fun FiltersMainScreen(
        modifier: Modifier = Modifier,
        isRefreshing: Boolean,
        errorState: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
        onApplyClick: () -> Unit,
        isApplyButtonEnabled: Boolean,
        productCounterAsString: String,
        filtersData: ImmutableList<FilterMainFragmentItem>,
        sortOption: CatalogSortOptions,
        onSortSelected: (CatalogSortOptions) -> Unit,
        onCheckableFilterChange: (String, String, Boolean, String, String) -> Unit,
        onCategoryClick: (CheckBoxListItem) -> Unit,
        onTextRangeFromFocusLost: (FilterRangeItem) -> Unit,
        onTextRangeToFocusLost: (FilterRangeItem) -> Unit,
        onFilterRangeValueUpdate: (ClosedFloatingPointRange<Float>, Boolean, FilterRangeItem) -> Unit,
        onFilterRangeTextFromUpdate: (String, FilterRangeItem) -> Unit,
        onFilterRangeTextToUpdate: (String, FilterRangeItem) -> Unit,
        onValueChangeFinished: (String) -> Unit,
        isResetVisible: Boolean,
        isAiSearchModeEnabled: Boolean
    ) {
        // listState is not among this function's parameters, so it resolves from the enclosing
        // scope. The effect is fed whether that list is currently scrolling.
        KeyboardDismissEffect(listState.isScrollInProgress)
        // The toolbar receives this fragment itself, and its reset control is enabled by
        // isResetVisible. Errors, loading and side effects are handed to the shared screen
        // scaffold.
        BasicScreenDS(
            modifier = modifier,
            topBar = {
                FiltersToolbarContent(
                    enabled = isResetVisible,
                    ds = this@FiltersMainFragmentDS
                )
            },
            error = errorState,
            isLoading = isRefreshing,
            sideEffect = sideEffect,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate
        ) {
            // it is the content padding supplied by BasicScreenDS, applied so content clears the
            // top bar.
            Column(modifier = Modifier.fillMaxSize().padding(it)) {
                // weight(1f) lets the list take the leftover height, so the apply button stays
                // pinned below it instead of scrolling away.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    state = listState
                ) {
                    // In AI search mode the sort block is left out entirely and only the filter
                    // rows are listed.
                    if (!isAiSearchModeEnabled) {
                        item {
                            SortOptionsUIItem(selectedOption = sortOption, onSortSelected = onSortSelected, isGrid = false)
                        }
                    }
                    // Each row is rendered by its type. The three stubs are matched as singleton
                    // objects, and any type not listed falls to else and draws nothing.
                    items(filtersData) { item ->
                        when (item) {
                            FilterMainFragmentItem.EmptyStub -> StubItem(config = StubConfig.Empty)
                            FilterMainFragmentItem.NonCategoryStub -> StubItem(config = StubConfig.NonCategory)
                            FilterMainFragmentItem.OnlyCategoryStub -> StubItem(config = StubConfig.OnlyCategory)
                            is DividerItem -> DividerUIItem()
                            is CheckBoxListItem -> CategoryUIItem(
                                item = item,
                                onClick = { onCategoryClick(item) }
                            )
                            is CheckableFilterItem -> titledToggleItem(
                                title = item.title,
                                checked = item.isChecked,
                                divider = item.isDividerVisible,
                                onCheckedChange = { checked ->
                                    onCheckableFilterChange(item.id, item.title, checked, item.valuePresentation, item.valueId)
                                }
                            )
                            is FilterRangeItem -> RangeUIItem(
                                data = item,
                                onTextRangeFromFocusLost = onTextRangeFromFocusLost,
                                onTextRangeToFocusLost = onTextRangeToFocusLost,
                                onTextFromUpdate = onFilterRangeTextFromUpdate,
                                onTextToUpdate = onFilterRangeTextToUpdate,
                                onRangeValueChanged = onFilterRangeValueUpdate,
                                onValueChangeFinished = { onValueChangeFinished(item.id) }
                            )
                            else -> Unit
                        }
                    }
                }
                // The button label is the counter text from the flow view model. Its style and
                // clickability follow isApplyButtonEnabled together, so a disabled button is also
                // drawn as Secondary.
                SimpleButton(
                    text = productCounterAsString,
                    type = if (isApplyButtonEnabled) ButtonType.Primary else ButtonType.Secondary,
                    enabled = isApplyButtonEnabled,
                    onClick = onApplyClick
                )
            }
        }
    }

    /**
     * Sample list covering one category row, one toggle and one price range separated by dividers,
     * with default sort and AI search off. Values are positional constructor arguments of the item
     * models.
     */
    @Preview
    @Composable
    fun FiltersMainScreenPreview() {
        // Callbacks are no-ops, so interactions in the preview change nothing.
        AppTheme(false) {
            FiltersMainScreen(
                isRefreshing = false,
                errorState = null,
                sideEffect = emptyFlow(),
                onNavigate = {},
                onRefresh = {},
                onApplyClick = {},
                isApplyButtonEnabled = true,
                productCounterAsString = stringResource(R.string.apply),
                filtersData = persistentListOf(
                    CheckBoxListItem(
                        "Категории",
                        false,
                        "Категории",
                        emptyList(),
                        listOf("Молоко", "Хлеб"),
                        false
                    ),
                    DividerItem("DividerItem2"),
                    CheckableFilterItem(
                        "Переключатель",
                        false,
                        "Собственное производство",
                        true,
                        "",
                        ""
                    ),
                    DividerItem("DividerItem3"),
                    FilterRangeItem("Цена", false, "Цена", 0f, 100f, 1, 0f, 30f, "0", "30", 9),
                    DividerItem("DividerItem4")
                ),
                sortOption = CatalogSortOptions.BY_POPULARITY,
                onSortSelected = {},
                onCheckableFilterChange = { _, _, _, _, _ -> },
                onCategoryClick = {},
                onTextRangeFromFocusLost = {},
                onTextRangeToFocusLost = {},
                onFilterRangeValueUpdate = { _, _, _ -> },
                onFilterRangeTextFromUpdate = { _, _ -> },
                onFilterRangeTextToUpdate = { _, _ -> },
                onValueChangeFinished = {},
                isResetVisible = true,
                isAiSearchModeEnabled = false
            )
        }
    }

    companion object {
        /**
         * The only shown way to pass isApplied: it is stored under the same key the isApplied
         * delegate reads, so the two strings must stay equal.
         */
        fun createInstance(isApplied: Boolean): FiltersMainFragmentDS {
            return FiltersMainFragmentDS().apply {
                arguments = Bundle().apply {
                    putBoolean("ARG_IS_APPLIED", isApplied)
                }
            }
        }
    }

    /**
     * Replaces the fragment's default creation extras with an empty set. The view model factory
     * gets no default arguments or saved-state owner through extras; the view model's inputs come
     * from parametersOf instead.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Identifies this screen as the main catalog filters screen to the analytics layer.
     */
    override val screenId: EcomScreen = EcomScreen.CATALOG_FILTERS_MAIN
}
