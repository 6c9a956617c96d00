/*
 * Wraps the sheet's view model as a no-argument callback that confirms a successful ending and
 * then sends a dismiss.
 */
package ru.sylavan.app.presentation.main.general.home.jalsanex.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class ConfirmEndingLambda(
    private val sheet: JalsaNexBottomSheetDS,
    private val onDismiss: (CommonNavigation) -> Unit,
) : () -> Unit {

    override fun invoke() {
        sheet.viewModel.confirmSuccessfulEnding()
        onDismiss(CommonNavigation.Dismiss)
    }
}
