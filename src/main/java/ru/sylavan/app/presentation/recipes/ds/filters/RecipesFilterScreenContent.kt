/*
 * Renders the filter sheet's screen composable with the current filter values, the filter id held
 * in a shared reference, and the host's dismiss, navigation and side-effect inputs. Selecting and
 * clearing values post to the sheet's local filter LiveData, and applying commits to its view
 * model.
 */
package ru.sylavan.app.presentation.recipes.ds.filters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.recipes.main.filters.model.RecipeFilterValueDomain
import state.ScreenState

class RecipesFilterScreenContent(
    private val screen: RecipeFiltersFragmentBottomSheetDS,
    private val filterIdRef: Ref.ObjectRef<String>,
    private val onDismiss: () -> Unit,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val sideEffects: kotlinx.coroutines.flow.Flow<CommonSideEffect>,
    private val isEnabled: Boolean,
    private val stateHolder: ScreenState,
    private val changedFlags: Int,
    private val filterItems: State<List<RecipeFilterValueDomain>?>
) {
    @Composable
    operator fun invoke() {
        // filterItems.value is read as State during composition, so its changes trigger
        // recomposition, while filterIdRef.element is a plain field picked up only when this runs
        // again.
        screen.RecipesFilterScreen(
            filters = filterItems.value,
            filterId = filterIdRef.element,
            onDismiss = onDismiss,
            onNavigate = onNavigate,
            sideEffects = sideEffects,
            isEnabled = isEnabled,
            state = stateHolder,
            onSelectFilterValue = SelectFilterValueHandler(screen, filterItems),
            onDeleteFilter = ClearFilterValuesHandler(screen, filterItems),
            onApplyFilters = ApplyFiltersAction(screen)
        )
    }
}
