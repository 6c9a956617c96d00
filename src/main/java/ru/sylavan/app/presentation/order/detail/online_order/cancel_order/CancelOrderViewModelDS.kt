/*
 * Backs the cancel help sheet. It never reports a fullscreen error, does nothing on refresh, and
 * only sends the chat click event.
 */
package ru.sylavan.app.presentation.order.detail.online_order.cancel_order

import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor

class CancelOrderViewModelDS(
    override val analyticsInteractor: AnalyticsInteractor
) : BaseComposeViewModelDS() {

    /**
     * Returns a lambda that yields false on every call.
     */
    override fun isFullscreenError(): () -> Boolean = { false }

    override fun onRefreshClick() {}

    fun trackChatClick() {
        // Sent with only an event name, with no parameters or screen id.
        analyticsInteractor.track("Chat_Open")
    }

}
