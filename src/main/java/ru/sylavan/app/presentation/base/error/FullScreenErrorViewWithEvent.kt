/*
 * Extends the full-screen error view so that a tap on the InfoView forwards the button's event
 * string, which is "error_update" for every current case, to a callback.
 */
package ru.sylavan.app.presentation.base.error

import androidx.fragment.app.FragmentManager
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.widget.InfoView

class FullScreenErrorViewWithEvent(
    fragmentManager: FragmentManager,
    infoView: InfoView,
    private val trackScreenOpenEvent: (screen: EcomScreen) -> Unit,
    private val buttonClickListener: (event: String) -> Unit
) : FullScreenErrorView(fragmentManager, infoView, trackScreenOpenEvent) {
    override fun updateInfoViewButtonListener(infoView: InfoView, event: String) {
        // The listener sits on the whole InfoView, and each new error screen replaces the previous
        // one.
        infoView.setOnClickListener { buttonClickListener(event) }
    }
}
