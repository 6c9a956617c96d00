/*
 * A navigation handler that accepts any navigation event and does nothing.
 */
package ru.sylavan.app.presentation.mycards.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object CommonNavigationNoOp : (CommonNavigation) -> Unit {
  override fun invoke(navigation: CommonNavigation) = Unit
}
