/*
 * Sends CommonNavigation.Back through the callback, with no click tracking, unlike the other
 * toolbar actions.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigationLambda(private val onNavigate: (CommonNavigation) -> Unit) : Function0<Unit> {

    override fun invoke() {
        onNavigate(CommonNavigation.Back)
    }
}
