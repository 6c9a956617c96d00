/*
 * Callback taking Unit that shows an ok snackbar with the feedback-sent message through the
 * fragment's view model.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonSideEffect

internal class ShowFeedbackSentSnackbar(
    private val fragment: MoreFragmentDS,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.viewModel.showSnackbar(
            CommonSideEffect.SnackBar.ok(R.string.feedback_succes_sent_message),
        )
    }
}
