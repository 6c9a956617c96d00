/*
 * Casts owner and argument according to kind, so a pair that does not match fails with
 * ClassCastException. An HTTP 422 error becomes a lock time for the resend timer. Other errors are
 * mapped, tracked when they carry tracking data, and shown fullscreen.
 */
package jv

import retrofit2.HttpException
import ru.sylavan.app.domain.analytics.ThrowableAnalyticsType
import ru.sylavan.app.extension.getLockedTill
import ru.sylavan.app.presentation.profile.review.ds.ProfileReviewViewModelDS
import ru.sylavan.app.util.imageviewer.viewer.dialog.ImageViewerDialog

// Kind 0 handles resend errors of the profile review screen; any other kind forwards image changes
internal class ResendCodeCallbackHandler(
    private val owner: Any,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val throwable = p1 as Throwable
                val viewModel = owner as ProfileReviewViewModelDS
                // 422 carries the time until which resending is locked
                if (throwable is HttpException && throwable.code() == 422) {
                    // When no lock time can be read, nothing happens and the current timer is left
                    // as it is.
                    throwable.getLockedTill(viewModel.currentDateProvider)?.let { lockedTill ->
                        viewModel.enableResendCodeTimer(lockedTill)
                    }
                } else {
                    // handleError may return null; tracking is then skipped and
                    // showFullscreenError receives null.
                    val error = viewModel.errorHandler.handleError(throwable)
                    error?.errorTrackingData?.let { trackingData ->
                        viewModel.track(trackingData, ThrowableAnalyticsType.FULLSCREEN, throwable)
                    }
                    viewModel.showFullscreenError(error)
                }
                // Kind 0 returns true from both branches.
                return true
            }
            else -> {
                // Any Number is accepted and truncated, so 3.7 becomes position 3. With no
                // listener set, the call is skipped.
                val position = (p1 as Number).toInt()
                (owner as ImageViewerDialog).viewer.imageChangeListener?.onImageChange(
                    position
                )
                return Unit
            }
        }
    }
}
