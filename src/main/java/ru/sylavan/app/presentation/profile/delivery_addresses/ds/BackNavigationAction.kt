/*
 * Adapts a navigation callback into a no-argument action that always requests back navigation.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigationAction(
    private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke(): Unit = onNavigate(CommonNavigation.Back)
}
