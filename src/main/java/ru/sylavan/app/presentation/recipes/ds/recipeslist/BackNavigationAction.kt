/*
 * A no-argument callback that, when invoked, reports a back navigation to its handler.
 */
package ru.sylavan.app.presentation.recipes.ds.recipeslist

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigationAction(private val onNavigate : (CommonNavigation) -> Unit) : () -> Unit {
    override fun invoke() {
        onNavigate(CommonNavigation.Back)
    }
}
