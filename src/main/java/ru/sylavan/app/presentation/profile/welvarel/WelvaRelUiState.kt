/*
 * Holds the children list; isInconsistent is true when kids is null or empty.
 */
package ru.sylavan.app.presentation.profile.welvarel

import ru.sylavan.app.data.model.response.Child
import ru.sylavan.app.designsystem.mvi.CommonUiState

data class WelvaRelUiState(
    val kids: List<Child>? = null
) : CommonUiState {
    override fun isInconsistent() = kids.isNullOrEmpty()
}
