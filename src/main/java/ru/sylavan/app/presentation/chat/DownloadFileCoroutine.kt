/*
 * Downloads a chat attachment and reports its progress to the live message registry under fileKey.
 * It marks the download as started before the request and as finished afterwards with the
 * resulting Uri.
 */
package ru.sylavan.app.presentation.chat

import ru.sylavan.app.presentation.chat.ds.ChatViewModelDS
import android.net.Uri

import ru.sylavan.app.presentation.chat.model.ChatAttachmentPresentation
import ru.sylavan.app.util.CrashReporter

internal suspend fun downloadFileCoroutine(
        presentation: ChatAttachmentPresentation,
        model: ChatViewModelDS,
        fileKey: String
) {
        model.liveMessageRegistry.notifyStartedDownloading(fileKey)

        // Stays null when the download throws, so the last notification carries no Uri.
        var resultUri: Uri? = null

        try {
                resultUri = model.chatInteractor.downloadChatFile(
                        presentation.openUri.toString(),
                        presentation.fileName,
                        presentation.type
                )
        } catch (throwable: Throwable) {
                // Any Throwable is caught here and logged rather than rethrown, including
                // cancellation.
                CrashReporter.logException(throwable)
                model.liveMessageRegistry.notifyFinishedDownloading(fileKey)
        } finally {
                // Runs on success and failure alike, so the job entry for fileKey is always
                // dropped.
                model.downloadJobs.remove(fileKey)
        }

        model.liveMessageRegistry.notifyFinishedDownloading(fileKey, resultUri)
}
