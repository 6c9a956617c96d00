/*
 * Invoking this closes the held logout bottom sheet through dismiss().
 */
package ru.sylavan.app.presentation.profile.review.dialog

internal class DismissLogoutDialog(
    private val bottomSheet: LogoutBottomSheetDS,
) : () -> Unit {
    override fun invoke() {
        bottomSheet.dismiss()
    }
}
