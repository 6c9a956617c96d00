/*
 * Back-navigation action: each invoke sends CommonNavigation.Back to the navigator given at
 * construction.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/** Navigates back. */
class NavigateBackAction(
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() = onNavigate(CommonNavigation.Back)
}
