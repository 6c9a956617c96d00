package ru.sylavan.app.presentation.chat.ds

import java.net.SocketTimeoutException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

import ru.sylavan.app.domain.model.UserFileInfo
import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.presentation.chat.model.MessageStatus
import ru.sylavan.app.util.CrashReporter

class ChatViewModelDS{
    private suspend fun uploadFile(file: UserFileInfo, messageId: String) {
        try {
            // With no socket connection the upload is skipped and handled like a timeout, so the
            // message is marked not created.
            if (!chatInteractor.isSocketConnected()) throw SocketTimeoutException()
            val remoteFile = chatInteractor.uploadChatFile(file)
            liveMessageRegistry.notifyFileUploaded(messageId, remoteFile.fileId)
            sendFileMessage(messageId, remoteFile.fileId)
        } catch (e: Throwable) {
            // Auth failures show the history error instead of being logged or changing the message
            // status.
            if (e.isAuthFail()) {
                showHistoryError()
            } else {
                CrashReporter.logException(e)
                withContext(Dispatchers.Main) {
                    liveMessageRegistry.updateMessageStatus(messageId, MessageStatus.MESSAGE_NOT_CREATED)
                }
                if (e is HttpException) {
                    isInvalidFileError(e)
                }
            }
        } finally {
            // Runs on success and on every failure, so a failed or cancelled upload never leaves
            // its job registered under this message id.
            uploadingJobs.remove(messageId)
        }
    }
}
