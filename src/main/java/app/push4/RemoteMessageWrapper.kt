package app.push4

/**
 * The fields of an incoming push: url is the web page to open, imgUrl the picture to show.
 */
data class RemoteMessageWrapper(
    val title: String,
    val body: String,
    val url: String?,
    val deeplink: String?,
    val notificationId: String?,
    val outboundId: String?,
    val sender: String?,
    val imgUrl: String?,
)
