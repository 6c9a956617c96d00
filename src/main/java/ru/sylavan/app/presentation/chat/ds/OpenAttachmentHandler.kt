/*
 * Opens an attachment in an external app, but only when its state is LOCAL_FILE_AVAILABLE; any
 * other state does nothing.
 */
package ru.sylavan.app.presentation.chat.ds

import android.content.Intent
import android.net.Uri
import ru.sylavan.app.presentation.chat.model.ChatAttachmentPresentation
import ru.sylavan.app.util.CrashReporter

/**
 * Named function class for opening attachment in external app
 */
internal class OpenAttachmentHandler(
    private val fragment: ChatFragmentDS
) : (ChatItemDS.Attachment) -> Unit {
    override fun invoke(attachment: ChatItemDS.Attachment) {
        if (attachment.state == ChatAttachmentPresentation.State.LOCAL_FILE_AVAILABLE) {
            // Tracking, URI parsing and starting the activity all run inside runCatching. A
            // failure, for example when no app can handle the intent, is logged to CrashReporter
            // instead of crashing.
            runCatching {
                fragment.viewModel.trackFileOpen(attachment.type)
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(attachment.url)
                    // Gives the receiving app read access to the URI.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }.also(fragment::startActivity)
            }.onFailure {
                CrashReporter.logException(it)
            }
        }
    }
}
