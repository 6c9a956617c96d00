/*
 * Deep-link failure with a fixed message. The private constructor leaves one shared instance.
 */
package app.deeplink

class DeepLinkHandleException private constructor(message: String) : ApplicationException("$message") {
    companion object{
        val instance= DeepLinkHandleException("DeepLinkHandleException")
    }
}
