package ru.sylavan.app.presentation.order

/**
 * State of the "save address" switch on the address details screen: shown once the saved
 * addresses and their limit are known, locked once the limit is reached.
 */
data class SaveSwitchState(
    val isCheckboxVisible: Boolean = false,
    val isCheckboxClickable: Boolean = false,
    val isMaxAddressesCountAchieved: Boolean = false,
    val isChecked: Boolean = false,
) {
    companion object {
        val DEFAULT = SaveSwitchState()
    }
}
