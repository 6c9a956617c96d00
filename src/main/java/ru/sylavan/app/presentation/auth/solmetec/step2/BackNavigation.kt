/*
 * A no-argument function that passes CommonNavigation.Back to the supplied navigate callback.
 */
package ru.sylavan.app.presentation.auth.solmetec.step2

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigation(private val navigate: (CommonNavigation) -> Unit) : () -> Unit {
    override fun invoke() {
        navigate(CommonNavigation.Back)
    }
}
