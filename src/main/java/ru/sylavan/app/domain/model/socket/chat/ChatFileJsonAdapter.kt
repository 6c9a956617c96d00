/*
 * Reads and writes the chat file JSON object with Moshi, field by field. fromJson matches keys
 * against a fixed options table and hands each value to a type adapter resolved once at
 * construction. It records in mask0 whether the only defaulted key, previewMobileLink, appeared.
 * Based on that mask it calls either the primary constructor or a cached reflective synthetic
 * constructor that fills in the default. toJson writes the same six keys in the same order.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import ru.sylavan.app.domain.model.FileType

class ChatFileJsonAdapter(moshi: Moshi) : JsonAdapter<ChatFile>() {
    /**
     * Key order here fixes the indexes that selectName returns in fromJson, so reordering entries
     * requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fileId",
        "type",
        "mimeType",
        "originalName",
        "link",
        "previewMobileLink"
    )
    /**
     * One non-null String adapter serves fileId, mimeType, originalName and link alike.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "fileId",
        )
    private val fileTypeAdapter: JsonAdapter<FileType> =
        moshi.adapter(
            FileType::class.java,
            emptySet(), "type",
        )
    /**
     * Separate adapter for previewMobileLink, the only field here that accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "previewMobileLink",
        )

    @Volatile
    private var constructorRef: Constructor<ChatFile>? = null

    override fun fromJson(reader: JsonReader): ChatFile {
        var fileId: String? = null
        var type: FileType? = null
        var mimeType: String? = null
        var originalName: String? = null
        var link: String? = null
        var previewMobileLink: String? = null
        // All 32 bits start set, and bit 5 is cleared when previewMobileLink is read, so a bit
        // still set tells the synthetic constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values, and a repeated known
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> fileId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "fileId", "fileId", reader
                )

                1 -> type = fileTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "type", "type", reader
                )

                2 -> mimeType = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "mimeType", "mimeType", reader
                )

                3 -> originalName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "originalName", "originalName", reader
                )

                4 -> link = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "link", "link", reader
                )

                // Presence, not value, clears the bit: an explicit JSON null still counts as given
                // and stays null rather than taking the default.
                5 -> {
                    previewMobileLink = nullableStringAdapter.fromJson(reader)
                                             mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // -1 with bit 5 (0x20) cleared is -33, so this branch runs only when previewMobileLink was
        // in the JSON; required fields still throw a missing-property error if absent.
        if (mask0 == -33) {
            return ChatFile(
                fileId = fileId ?: throw Util.missingProperty("fileId", "fileId", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                mimeType = mimeType ?: throw Util.missingProperty("mimeType", "mimeType", reader),
                originalName = originalName ?: throw Util.missingProperty("originalName", "originalName", reader),
                link = link ?: throw Util.missingProperty("link", "link", reader),
                previewMobileLink = previewMobileLink,
                )
        } else {
            // Absent defaulted fields: go through the synthetic constructor so their defaults apply
            val localConstructor: Constructor<ChatFile> = this.constructorRef
                ?: ChatFile::class.java.getDeclaredConstructor(
                    String::class.java,
                    FileType::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the parameter types looked up above; mask0 here is -1, which marks
            // previewMobileLink for its default, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                fileId ?: throw Util.missingProperty("fileId", "fileId", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                mimeType ?: throw Util.missingProperty("mimeType", "mimeType", reader),
                originalName ?: throw Util.missingProperty("originalName", "originalName", reader),
                link ?: throw Util.missingProperty("link", "link", reader),
                previewMobileLink,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Non-null fields are written straight from the value; a null previewMobileLink goes through
     * the nullable adapter, so whether its key appears depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: ChatFile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileId")
        stringAdapter.toJson(writer, value_.fileId)
        writer.name("type")
        fileTypeAdapter.toJson(writer, value_.type)
        writer.name("mimeType")
        stringAdapter.toJson(writer, value_.mimeType)
        writer.name("originalName")
        stringAdapter.toJson(writer, value_.originalName)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("previewMobileLink")
        nullableStringAdapter.toJson(writer, value_.previewMobileLink)
        writer.endObject()
    }

    /**
     * Capacity 30 is the exact length of GeneratedJsonAdapter(ChatFile): 21 + 8 + 1 characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ChatFile").append(')')
    }
}
