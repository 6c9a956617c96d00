/*
 * Backs the detailed message screen. It marks a message as read through the shared message-list
 * view model, inside a job started by the base class's launchLoadingErrorJob, and it reports a
 * link-tap analytics event. The full-screen error check always returns false, and refresh does
 * nothing.
 */
package ru.sylavan.app.presentation.messages.detailed.ds

import kotlinx.coroutines.Job
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.Message
import ru.sylavan.app.extension.java.util.toMap
import ru.sylavan.app.presentation.messages.MessageListSharedViewModel

class MessageViewModelDS(
    private val messageListSharedViewModel: MessageListSharedViewModel,
    override val analyticsInteractor: AnalyticsInteractor
) : BaseComposeViewModelDS() {

    override fun isFullscreenError(): (() -> Boolean) = { false }

    override fun onRefreshClick() {
    }

    /**
     * Holds the most recent mark-read job, so a call made while it is still running is dropped
     * rather than queued.
     */
    private var markReadJob: Job? = null

    fun markRead(message: Message) {
        // Skip while a previous request has not completed yet
        if (markReadJob?.isCompleted == false) return
        markReadJob = launchLoadingErrorJob {
            messageListSharedViewModel.markRead(message)
        }
    }

    /* * * * * Analytics Section * * * * */

    fun trackMessagesMoreAbout(link: String) {
        val eventName = "messages_more_about"
        val paramsMap = mutableMapOf<String, String>("screen" to EcomScreen.MESSAGE.screenName)
        // Pairs from toMap(120) are merged into the map, and a returned "screen" key would
        // overwrite the screen name set above.
        paramsMap += link.toMap(120)
        analyticsInteractor.track(eventName, paramsMap)
    }

}
