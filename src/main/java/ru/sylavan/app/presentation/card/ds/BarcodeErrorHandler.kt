/*
 * Handles a failed barcode build by reporting the exception to the crash reporter, then asking the
 * view model to show the generic unexpected-error snackbar.
 */
package ru.sylavan.app.presentation.card.ds

import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.util.CrashReporter

class BarcodeErrorHandler(
	private val fragment: CardFragmentDS,
) : (Exception) -> Unit {
	override fun invoke(e: Exception) {
		CrashReporter.logException(
		    e,
		    "Creating barcode from number failed"
		)
		fragment.viewModel.showSnackbar(
		    CommonSideEffect.SnackBar.UNEXPECTED_ERROR_SNACKBAR
		)
	}
}
