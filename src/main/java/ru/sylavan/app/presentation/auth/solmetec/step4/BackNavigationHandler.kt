/*
 * Turns a parameterless callback into a request to the given navigator to go back.
 */
package ru.sylavan.app.presentation.auth.solmetec.step4

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class BackNavigationHandler(
    private val navigator: (CommonNavigation) -> Unit,
) : (() -> Unit) {
    override fun invoke() {
        navigator(CommonNavigation.Back)
    }
}
