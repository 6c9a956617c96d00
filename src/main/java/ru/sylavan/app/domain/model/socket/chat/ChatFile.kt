/*
 * File attached to a chat message, with type, MIME type, links and an optional mobile preview
 * link.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.FileType

@JsonClass(generateAdapter = true)
data class ChatFile(

    @Json(name = "fileId")
    val fileId: String,

    @Json(name = "type")
    val type: FileType,

    @Json(name = "mimeType")
    val mimeType: String,

    @Json(name = "originalName")
    val originalName: String,

    @Json(name = "link")
    val link: String,

    @Json(name = "previewMobileLink")
    val previewMobileLink: String? = null

) {
    /**
     * Joins the id and the original name with an underscore, so fileId "42" with originalName
     * "a.png" gives "42_a.png".
     */
    val fileName get() = "${fileId}_$originalName"
}
