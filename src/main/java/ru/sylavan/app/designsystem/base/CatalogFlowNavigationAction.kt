/*
 * Wraps a navigation callback as a no-argument action sending the catalog flow event per call.
 */
package ru.sylavan.app.designsystem.base

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/** Обработчик перехода в поток каталога. */
class CatalogFlowNavigationAction(
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigate(CommonNavigation.ToCatalogFlow)
    }
}
