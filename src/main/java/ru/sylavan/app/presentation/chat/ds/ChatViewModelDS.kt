package ru.sylavan.app.presentation.chat.ds

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.UserFileInfo
import ru.sylavan.app.domain.model.socket.chat.ChatSettings
import ru.sylavan.app.presentation.chat.model.NoInternet
import ru.sylavan.app.presentation.chat.model.exception.AttachmentException
import ru.sylavan.app.util.CrashReporter

sealed class ChatViewModelDS {
    /**
     * Lazy so that registering and unregistering always get the same callback instance.
     */
    val networkCallback: ConnectivityManager.NetworkCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                reconnectChat()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // NoInternet is posted before the socket closes; false means no restart dialog for
                // a plain connection loss.
                chatAvailabilityLiveData.postValue(NoInternet)
                closeChat(false)
            }
        }
    }

    private suspend fun clearChatFiles(fileInfoList: ArrayList<UserFileInfo>) {
        fileInfoList.map { supervisorScope { chatInteractor.clearTempFileIfNeeded(it) } }
    }

    private fun <T> CoroutineScope.launchCollect(
        flow: Flow<T>,
        handler: suspend (T) -> Unit
    ) = launch {
        // catch only covers errors from the flow itself, so collection ends with a log entry
        // instead of failing the scope; errors thrown by handler still propagate.
        flow.catch { t -> CrashReporter.logException(t) }
            .collect(handler)
    }

    private suspend fun downloadFile(
        fileMessage: ChatItemDS.Attachment,
        fileKey: String
    ) {
        liveMessageRegistry.notifyStartedDownloading(fileKey)
        var result: Uri? = null

        try {
            result = chatInteractor.downloadChatFile(
                fileMessage.url,
                fileMessage.fileName,
                fileMessage.type
            )
        } catch (t: Throwable) {
            CrashReporter.logException(t)
            liveMessageRegistry.notifyFinishedDownloading(fileKey)
        } finally {
            // The job key is dropped on both success and failure, so the file can be downloaded
            // again.
            downloadingJobs.remove(fileKey)
        }

        // result stays null when the download threw.
        liveMessageRegistry.notifyFinishedDownloading(fileKey, result)
    }

    fun closeChat(showRestartDialog: Boolean) {
        chatSocketManager.close(showRestartDialog)
        // Marks the chat as closed so the next reconnect attempt knows to run.
        waitingReconnect.set(true)
    }

    private suspend fun pickFile(file: Uri, context: Context) {
        val chatSettings: ChatSettings
        val fileInfo: UserFileInfo

        try {
            // Settings and file info are read together on IO; any failure in either is shown as an
            // attachment error.
            val settingsAndFile = withContext(Dispatchers.IO) {
                chatInteractor.getSettings() to chatInteractor.getLocalFileInfo(file)
            }
            chatSettings = settingsAndFile.first
            fileInfo = settingsAndFile.second
        } catch (t: Throwable) {
            val exception = AttachmentException(t)
            CrashReporter.logException(exception)
            val validationMessage = exception.getFileValidationErrorText(context)
            showSnackbar(CommonSideEffect.SnackBar.error(validationMessage))
            return
        }

        try {
            validateFile(fileInfo, chatSettings)
            // With filesCount 5, adding the fifth file turns off further picking.
            if (addAttachment(fileInfo) >= chatSettings.filesCount) {
                canAddFileLiveData.postValue(false)
            }
        } catch (t: AttachmentException) {
            // The rejected file will not be attached, so its temp copy is removed.
            withContext(Dispatchers.IO) {
                chatInteractor.clearTempFileIfNeeded(fileInfo)
            }
            trackFileInvalid(t, fileInfo)
            val validationMessage = t.getFileValidationErrorText(context)
            showSnackbar(CommonSideEffect.SnackBar.error(validationMessage))
        }
    }
}
