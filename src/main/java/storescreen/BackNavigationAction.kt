/*
 * Turns a no-argument callback into a Back navigation event sent to onNavigate.
 */
package storescreen

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigationAction(val onNavigate:(CommonNavigation) -> Unit): ()-> Unit {

   override operator fun invoke() = onNavigate(CommonNavigation.Back)
}
