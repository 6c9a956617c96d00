/*
 * Runs one of four fixed actions on an untyped owner, chosen by the kind code given at
 * construction, so one class can serve as a no-argument callback in several places. The owner is
 * cast to the type that kind expects, so a mismatched owner and kind throws ClassCastException
 * when invoked.
 */
package app.ui.address

import androidx.compose.runtime.MutableIntState
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.profile.edit.ds.ProfileEditFragmentDS
import ru.sylavan.app.util.imageviewer.viewer.view.ImageViewerView

class ActionDispatcher(
    private val owner: Any,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (owner as MutableIntState).intValue = -1
                Unit
            }
            1 -> (owner as ProfileEditFragmentDS).viewModel
                .trackEditProfileEvent(
                    "registration_continue",
                    EcomScreen.REGISTRATION_ABORT_CONFIRMATION
                )
            // Every kind other than 0, 1 and 2 falls through to the else branch.
            2 -> (owner as ImageViewerView).prepareViewsForViewer()
            else -> (owner as z1.u_2).a()
        }
    }
}
