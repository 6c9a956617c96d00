/*
 * Adapts a navigation callback into a no-argument action that always requests back navigation.
 */
package ru.sylavan.app.presentation.recipes.ds.detailed

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigationAction(
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigate(CommonNavigation.Back)
    }
}
