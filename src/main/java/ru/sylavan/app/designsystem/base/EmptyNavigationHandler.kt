/*
 * Ignores every navigation event through one shared object, for places that require a handler.
 */
package ru.sylavan.app.designsystem.base

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Пустой обработчик навигации (no-op).
 */
object EmptyNavigationHandler : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) {
        // no-op
    }
}
