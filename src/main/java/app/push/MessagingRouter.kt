package app.push

import android.content.Context
import app.platform.ServiceHandler
import app.platform.ServiceResolver
import messages.RemoteMessage
import app.push4.MessagingCenter
import app.push4.MessagingService

/**
 * Implements [MessagingService] by forwarding each call either to the GMS or to the
 * fallback [MessagingCenter], depending on the handler reported by [ServiceResolver].
 */
class MessagingRouter(private val gmsService: MessagingCenter, private val fallbackService: MessagingCenter, private val platformServices: ServiceResolver) : MessagingService {
    
    /**
     * The handler is read again on every call rather than cached, so each call goes to whichever
     * service the resolver reports at that moment. A change between initialize and later calls can
     * split work across both services.
     */
    override fun initialize(context: Context?) {
        when (platformServices.getHandler()) {
            ServiceHandler.FCM -> gmsService.initialize(context)
            else -> fallbackService.initialize(context)
        }
    }

    /**
     * Only ServiceHandler.FCM selects the GMS service; every other handler value, including ones
     * added later, falls through to the fallback.
     */
    override suspend fun fetchToken(): String? = when (platformServices.getHandler()) {
        ServiceHandler.FCM -> gmsService.fetchToken()
        else -> fallbackService.fetchToken()
    }

    /**
     * Deletes the token only on the currently selected service; a token issued earlier by the
     * other service is left as is.
     */
    override fun deleteToken() {
        when (platformServices.getHandler()) {
            ServiceHandler.FCM -> gmsService.deleteToken()
            else -> fallbackService.deleteToken()
        }
    }

    override fun getSenderId(): String? = when (platformServices.getHandler()) {
        ServiceHandler.FCM -> gmsService.getSenderId()
        else -> fallbackService.getSenderId()
    }

    override fun buildMessage(message: String?): RemoteMessage = when (platformServices.getHandler()) {
        ServiceHandler.FCM -> gmsService.buildMessage(message)
        else -> fallbackService.buildMessage(message)
    }

    override fun clearMessages() {
        when (platformServices.getHandler()) {
            ServiceHandler.FCM -> gmsService.clearMessages()
            else -> fallbackService.clearMessages()
        }
    }

    override fun resetSubscriptions() {
        when (platformServices.getHandler()) {
            ServiceHandler.FCM -> gmsService.resetSubscriptions()
            else -> fallbackService.resetSubscriptions()
        }
    }

    /**
     * The message goes to the currently selected service even if it was produced by the other
     * one's buildMessage.
     */
    override fun handleMessage(message: RemoteMessage) {
        when (platformServices.getHandler()) {
            ServiceHandler.FCM -> gmsService.handleMessage(message)
            else -> fallbackService.handleMessage(message)
        }
    }
}
