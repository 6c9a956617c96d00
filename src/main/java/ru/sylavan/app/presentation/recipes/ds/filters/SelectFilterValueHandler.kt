/*
 * Updates one filter value's checked flag and posts the new list to the sheet's local filters.
 */
package ru.sylavan.app.presentation.recipes.ds.filters

import androidx.compose.runtime.State
import ru.sylavan.app.presentation.recipes.main.filters.model.RecipeFilterValueDomain

class SelectFilterValueHandler(
    private val screen: RecipeFiltersFragmentBottomSheetDS,
    private val filtersState: State<List<RecipeFilterValueDomain>?>
) : (RecipeFilterValueDomain, Boolean) -> Unit {
    override fun invoke(filterItem: RecipeFilterValueDomain, checked: Boolean) {
        // Values match by id, so toggling b on in [a off, b off] posts [a off, b on], and a null
        // state posts null.
        screen.localFiltersLiveData.postValue(
            filtersState.value?.map { filter ->
                if (filter.id == filterItem.id) filter.copy(isChecked = checked) else filter
            }
        )
    }
}
