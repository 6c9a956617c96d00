/*
 * Click action that emits the app theme bottom sheet destination, a MoreNavigation value that
 * NavigationRouter routes to the fragment.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class NavigateToThemeSheetAction(
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigate(MoreContract.MoreNavigation.ToAppThemeBottomSheet)
    }
}
