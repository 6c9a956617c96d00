/*
 * Login screen state with an optional phone; it never reports itself inconsistent.
 */
package ru.sylavan.app.presentation.auth.enterphone

import ru.sylavan.app.designsystem.mvi.CommonUiState

data class LoginUIState(
    val phoneNumber: String? = null
) : CommonUiState {
    override fun isInconsistent(): Boolean = false
}
