/*
 * Turns a navigation callback into an action that always sends the Back navigation.
 */
package ru.sylavan.app.presentation.recipes.ds.collectionlist

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class NavigateBackAction(
    private val navigator: (CommonNavigation) -> Unit,
) : () -> Unit {

    override fun invoke() {
        navigator.invoke(CommonNavigation.Back)
    }
}
