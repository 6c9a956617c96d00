/*
 * Builds small callbacks: one clears an error state on true, the other passes a date range on.
 */
package profile.edit.compose

import androidx.compose.runtime.MutableState
import ru.sylavan.app.presentation.syvidor.filter.OperationsFilterFragment
import ru.sylavan.app.presentation.syvidor.model.DateRange

internal fun errorOrPeriodCallback(
    errorState: MutableState<String?>
): (Boolean) -> Unit = { value ->
    if (value) {
        // False leaves the current error in place.
        errorState.value = null
    }
    Unit
}

internal fun periodCallback(fragment: OperationsFilterFragment): (DateRange?) -> Unit =
    { fragment.viewModel.setNewPeriod(it); Unit }
