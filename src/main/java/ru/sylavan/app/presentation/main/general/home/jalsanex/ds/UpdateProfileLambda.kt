/*
 * No-argument callback that asks the given sheet's view model to update the profile.
 */
package ru.sylavan.app.presentation.main.general.home.jalsanex.ds

internal class UpdateProfileLambda(
    private val sheet: JalsaNexBottomSheetDS
) : () -> Unit {
    override fun invoke() {
        sheet.viewModel.updateProfile()
    }
}
