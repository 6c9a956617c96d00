/*
 * Adapts a navigation callback to a no-argument action; each call sends CommonNavigation.Back to
 * it.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class CloseScreenAction(
    private val navigationCallback: (CommonNavigation) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        navigationCallback.invoke(CommonNavigation.Back)
    }
}
