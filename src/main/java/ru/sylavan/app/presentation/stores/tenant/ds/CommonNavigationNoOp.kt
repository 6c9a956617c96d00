/*
 * A shared navigation callback that ignores every CommonNavigation it receives.
 */
package ru.sylavan.app.presentation.stores.tenant.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object CommonNavigationNoOp : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) = Unit
}
