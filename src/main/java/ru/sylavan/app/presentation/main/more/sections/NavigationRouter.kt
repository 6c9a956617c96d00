/*
 * Splits navigation requests by type. MoreContract.MoreNavigation values go to the fragment's
 * local handling, and every other CommonNavigation is passed on to the outer onNavigate callback.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class NavigationRouter(
    private val fragment: MoreFragmentDS,
    private val onNavigate: (CommonNavigation) -> Unit,
) : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) {
        if (navigation is MoreContract.MoreNavigation) {
            fragment.handleLocalNavigation(navigation)
        } else {
            onNavigate(navigation)
        }
    }
}
