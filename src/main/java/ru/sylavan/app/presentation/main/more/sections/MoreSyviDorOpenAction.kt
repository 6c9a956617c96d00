/*
 * A click handler that sends the More screen's own ToSyviDor navigation; the operations history
 * row uses it.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class MoreSyviDorOpenAction(
    private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigate(MoreContract.MoreNavigation.ToSyviDor)
    }
}
