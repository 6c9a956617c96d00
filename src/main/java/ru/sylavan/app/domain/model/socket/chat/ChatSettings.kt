/*
 * Defines chat settings that can be read from JSON: the allowed file extensions and MIME types, a
 * file count limit, a file size limit, working hours and an all-day flag. Every constructor
 * parameter has a default, so an object can be built from partial JSON. The generated
 * ChatSettingsJsonAdapter relies on those defaults when keys are missing. The default values
 * themselves live in the companion object.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class ChatSettings(
    val id: Long = 0,
    @Json(name = "filesExt")
    val filesExt: List<String> = DEFAULT_EXTENSIONS,
    @Json(name = "filesMimeTypes")
    val filesMIMETypes: List<String> = DEFAULT_MIMES,
    @Json(name = "filesCnt")
    val filesCount: Int = DEFAULT_FILES_COUNT,
    val fileSize: Long = DEFAULT_FILE_SIZE,
    val workingTimeStart: LocalDateTime = LocalDateTime.of(1, 1, 1, DEFAULT_OPEN_HOUR, 0, 0),
    val workingTimeEnd: LocalDateTime = LocalDateTime.of(1, 1, 1, DEFAULT_CLOSE_HOUR, 0, 0),
    val allDayWorking: Boolean = false
) {
    companion object {
        private val defaultMimes = listOf(
            "image/png",
            "image/jpeg",
            "image/heif",
            "image/bmp",

            "video/x-msvideo",
            "video/mp4",
            "video/quicktime",
            "video/x-m4v",
            "video/3gpp",
            "video/x-ms-wmv",

            "audio/mpeg",
            "audio/wave",
            "audio/mp4",
            "audio/ogg",
            "audio/x-aac",
            "audio/amr",

            "image/heic",
            "audio/x-ms-wma",
            "audio/x-flac",
        )

        private val defaultExtensions =
            listOf(
                "png",
                "jpg",
                "jpeg",
                "heif",
                "bmp",
                "avi",
                "mp4",
                "mov",
                "m4v",
                "3gp",
                "wmv",
                "hevc",
                "mp3",
                "wav",
                "m4a",
                "ogg",
                "acc",
                "amr",
                "heic",
                "wma",
                "opus",
                "flac",
                "pcm",
                "3gpp"
            )
        /**
         * The getters return the private lists, so every call yields the same List instance,
         * read-only through the List type.
         */
        val DEFAULT_MIMES
            get() = defaultMimes
        val DEFAULT_EXTENSIONS
            get() = defaultExtensions
        const val DEFAULT_FILES_COUNT = 10
        /**
         * This is 30 MiB: 30 × 1024 × 1024 = 31,457,280. The L on the first factor makes the whole
         * product a Long.
         */
        const val DEFAULT_FILE_SIZE = 30L * 1024 * 1024
        /**
         * These hours feed the default workingTimeStart and workingTimeEnd, 8:00 and 23:00. The
         * date fields in those defaults are all set to 1.
         */
        const val DEFAULT_OPEN_HOUR = 8
        const val DEFAULT_CLOSE_HOUR = 23
    }
}
