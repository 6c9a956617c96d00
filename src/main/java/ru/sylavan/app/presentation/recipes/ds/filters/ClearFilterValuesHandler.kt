/*
 * Unchecks every filter value and posts the result as the sheet's local filter list.
 */
package ru.sylavan.app.presentation.recipes.ds.filters

import androidx.compose.runtime.State
import ru.sylavan.app.presentation.recipes.main.filters.model.RecipeFilterValueDomain

class ClearFilterValuesHandler(
    private val screen: RecipeFiltersFragmentBottomSheetDS,
    private val filtersState: State<List<RecipeFilterValueDomain>?>
) : (String) -> Unit {
    override fun invoke(filterId: String) {
        // Maps from filtersState rather than the LiveData itself, and a null state posts null.
        screen.localFiltersLiveData.postValue(
            filtersState.value?.map { filter ->
                filter.copy(isChecked = false)
            }
        )
    }
}
