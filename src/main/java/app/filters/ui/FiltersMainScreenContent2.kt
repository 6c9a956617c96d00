/*
 * Holds every input of the filters main screen, including loader and error state, items, sort
 * options and edit callbacks, and passes them unchanged to FiltersMainScreen on the
 * FiltersMainFragmentDS design state when invoked. Nothing is computed or cached. Each invoke
 * reads the constructor values as they stand, so a new instance is needed to show different
 * inputs.
 */
package app.filters.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.main.filters.main.sort.FiltersMainFragmentDS
import ru.sylavan.app.presentation.main.filters.model.CheckBoxListItem
import ru.sylavan.app.presentation.main.filters.model.FilterMainFragmentItem
import ru.sylavan.app.presentation.main.filters.model.FilterRangeItem
import ru.sylavan.app.presentation.model.CatalogSortOptions

/**
 * All fields are read-only vals. The callbacks, such as onFilterChanged and onRangeSlider with its
 * isSubmit flag, are handed on as given, so their arguments are decided entirely by
 * FiltersMainScreen.
 */
class FiltersMainScreenContent2(
    val designState: FiltersMainFragmentDS,
    val modifier: Modifier,
    val showLoader: Boolean,
    val error: AppError?,
    val sideEffects: Flow<CommonSideEffect>,
    val onNavigate: (CommonNavigation) -> Unit,
    val onBack: () -> Unit,
    val onApply: () -> Unit,
    val isApplyButtonEnabled: Boolean,
    val filterName: String,
    val filterItems: ImmutableList<FilterMainFragmentItem>,
    val sortOptions: CatalogSortOptions,
    val onSortChanged: (CatalogSortOptions) -> Unit,
    val onFilterChanged: (String, id: String, isExclusive: Boolean, value: String?, valuesId: String?) -> Unit,
    val onCheckBoxToggled: (CheckBoxListItem) -> Unit,
    val onRangeStartChanged: (FilterRangeItem) -> Unit,
    val onRangeEndChanged: (FilterRangeItem) -> Unit,
    val onRangeSlider: (ClosedFloatingPointRange<Float>, isSubmit: Boolean, FilterRangeItem) -> Unit,
    val onRangeMinInput: (String, FilterRangeItem) -> Unit,
    val onRangeMaxInput: (String, FilterRangeItem) -> Unit,
    val onSearchQuery: (String) -> Unit,
    val isSortExpanded: Boolean,
    val isSortEnabled: Boolean,
) {

    /**
     * Can only run inside a composition, because it emits the design state's composable.
     */
    @Composable
    operator fun invoke() {
        // Every argument has the same name as its constructor field, so a new FiltersMainScreen
        // parameter needs a matching field here.
        designState.FiltersMainScreen(
            modifier = modifier,
            showLoader = showLoader,
            error = error,
            sideEffects = sideEffects,
            onNavigate = onNavigate,
            onBack = onBack,
            onApply = onApply,
            isApplyButtonEnabled = isApplyButtonEnabled,
            filterName = filterName,
            filterItems = filterItems,
            sortOptions = sortOptions,
            onSortChanged = onSortChanged,
            onFilterChanged = onFilterChanged,
            onCheckBoxToggled = onCheckBoxToggled,
            onRangeStartChanged = onRangeStartChanged,
            onRangeEndChanged = onRangeEndChanged,
            onRangeSlider = onRangeSlider,
            onRangeMinInput = onRangeMinInput,
            onRangeMaxInput = onRangeMaxInput,
            onSearchQuery = onSearchQuery,
            isSortExpanded = isSortExpanded,
            isSortEnabled = isSortEnabled,
        )
    }
}
