/*
 * Models what a deep link asks for: a request with verb, path, notification code and id, a field
 * update, or nothing.
 */
package app.deeplink

sealed class DeepLinkAction(){
    class Request(
        val verb: String, val path: String, val notificationCode: String, val requestId: String,
    ): DeepLinkAction()

    class FieldUpdate(
        val fieldId: String,
    ): DeepLinkAction()

    object Empty : DeepLinkAction()
}
