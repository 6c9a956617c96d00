/*
 * Builds two callbacks: one records a layout's horizontal root position, the other checks typed
 * input against a maximum quantity.
 */
package profile.edit.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.positionInRoot
import ru.sylavan.app.presentation.order.root.dialog.bonuses_input.BonusesInputViewModelDS

internal fun layoutOrValidatorLambda(
    positionState: MutableState<Float>,
): (androidx.compose.ui.layout.LayoutCoordinates) -> Unit = { coords ->
    if (positionState.value == 0f) {
        // Stored only while the state still holds 0, so the first nonzero reading sticks.
        positionState.value = coords.positionInRoot().x
    }
    Unit
}

internal fun inputValidatorLambda(
    viewModelDS: BonusesInputViewModelDS,
): (String) -> Boolean = { input ->
    val value = viewModelDS.getInputAsDouble(input)
    val maxValue = viewModelDS.maxQuantity
    if (value != null && maxValue != null) {
        value <= maxValue
    } else {
        // Input that is not parsed, or a missing maximum, passes the check.
        true
    }
}
