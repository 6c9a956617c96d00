/*
 * Shows the filters toolbar, passing NavigateUpLambda and a clear callback that runs
 * FilterClearLambda kind 0, which clears the filters and then tracks the clear.
 */
package app.filters.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.main.filters.main.sort.FiltersMainFragmentDS
import ru.sylavan.app.presentation.main.filters.main.sort.Toolbar

@Composable
fun FiltersToolbarContent(enabled: Boolean, ds: FiltersMainFragmentDS) {
    Toolbar(Modifier, NavigateUpLambda(ds), enabled, { FilterClearLambda(0, ds)() })
}
