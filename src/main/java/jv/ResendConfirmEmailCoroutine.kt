package jv

import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.profile.review.ds.ProfileReviewViewModelDS

/**
 * A failing resend throws out before the snackbar, tracking or timer run.
 */
internal suspend fun ProfileReviewViewModelDS.resendConfirmEmailCoroutine() {
    val response = userInteractor.resendConfirmEmail()

    emitSideEffect(
        CommonSideEffect.SnackBar.notification(R.string.letter_was_sent)
    )

    trackProfileEvent("profile_success_email_again")

    // Without a lock time from the server, fall back to a one-minute resend timer
    response.lockedTill?.let { lockedTill ->
        enableResendCodeTimer(lockedTill)
    } ?: run {
        // 60000 ms is one minute.
        resendCodeTimer = createResendCodeTimer(60000L)
    }
}
