package app.push

import android.content.Context
import app.platform.PlatformType
import app.platform.ServiceResolver
import ru.sylavan.app.domain.model.PushMessage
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
    override fun initialize(context: Context) {
        when (platformServices.getHandler()) {
            PlatformType.GMS -> gmsService.initialize(context)
            else -> fallbackService.initialize(context)
        }
    }

    /**
     * Only PlatformType.GMS selects the GMS service; every other handler value, including ones
     * added later, falls through to the fallback.
     */
    override suspend fun getToken(): String = when (platformServices.getHandler()) {
        PlatformType.GMS -> gmsService.getToken()
        else -> fallbackService.getToken()
    }

    /**
     * Deletes the token only on the currently selected service; a token issued earlier by the
     * other service is left as is.
     */
    override fun deleteInstance() {
        when (platformServices.getHandler()) {
            PlatformType.GMS -> gmsService.deleteInstance()
            else -> fallbackService.deleteInstance()
        }
    }

    override fun getPlatform(): String = when (platformServices.getHandler()) {
        PlatformType.GMS -> gmsService.getPlatform()
        else -> fallbackService.getPlatform()
    }

    override fun createChatPushMessage(message: String?): PushMessage = when (platformServices.getHandler()) {
        PlatformType.GMS -> gmsService.createChatPushMessage(message)
        else -> fallbackService.createChatPushMessage(message)
    }

    override fun cancelAllNotifications() {
        when (platformServices.getHandler()) {
            PlatformType.GMS -> gmsService.cancelAllNotifications()
            else -> fallbackService.cancelAllNotifications()
        }
    }

    override fun initPushService() {
        when (platformServices.getHandler()) {
            PlatformType.GMS -> gmsService.initPushService()
            else -> fallbackService.initPushService()
        }
    }

    /**
     * The message goes to the currently selected service even if it was produced by the other
     * one's createChatPushMessage.
     */
    override fun showPushMessage(message: PushMessage) {
        when (platformServices.getHandler()) {
            PlatformType.GMS -> gmsService.showPushMessage(message)
            else -> fallbackService.showPushMessage(message)
        }
    }
}
