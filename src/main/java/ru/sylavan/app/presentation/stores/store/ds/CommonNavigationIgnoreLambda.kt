/*
 * Accepts a CommonNavigation and discards it, so nothing is navigated.
 */
package ru.sylavan.app.presentation.stores.store.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object CommonNavigationIgnoreLambda : (CommonNavigation) -> Unit {
    override fun invoke(value: CommonNavigation) {}
}
