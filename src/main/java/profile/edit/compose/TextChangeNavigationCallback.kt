/*
 * Turns a URL string into a HandleUrl navigation event passed to onNavigate.
 */
package profile.edit.compose

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal fun textChangeNavigationCallback(
    onNavigate: (CommonNavigation) -> Unit
): (String) -> Unit = { url ->
    onNavigate(CommonNavigation.HandleUrl(url))
    Unit
}
