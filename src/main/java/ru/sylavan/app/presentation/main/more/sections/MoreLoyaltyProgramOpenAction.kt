/*
 * Reports the click with the given source and the fixed key loyalty_program, then opens the
 * static-page bottom sheet with the argument 300. Reporting always happens before navigation.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class MoreLoyaltyProgramOpenAction(
    private val onLinkOpen: (String, String) -> Unit,
    private val source: String,
    private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        onLinkOpen(source, "loyalty_program")
        onNavigate(MoreContract.MoreNavigation.ToStaticPageBottomSheet(300))
    }
}
