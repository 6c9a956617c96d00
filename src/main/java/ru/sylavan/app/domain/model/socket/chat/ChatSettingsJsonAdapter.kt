/*
 * Converts ChatSettings to and from JSON with Moshi, handing each field to a per-type adapter
 * taken from the Moshi instance at construction. fromJson walks the object's keys, matching them
 * against options by index, stores each value and clears one bit in a mask. At the end it either
 * calls the primary constructor, when all eight keys were seen, or calls Kotlin's synthetic
 * default-argument constructor with the mask so that missing fields take ChatSettings' defaults.
 * That constructor is found by reflection and cached in constructorRef. toJson always writes all
 * eight keys.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class ChatSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatSettings>() {
    /**
     * The name order here fixes the indices that selectName returns, and the when branches and
     * mask bits in fromJson depend on them. The JSON keys filesMimeTypes and filesCnt differ from
     * the Kotlin property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "filesExt", "filesMimeTypes", "filesCnt", "fileSize", "workingTimeStart",
        "workingTimeEnd", "allDayWorking")
    /**
     * The last argument is only a name Moshi uses in messages. This one long adapter serves both
     * id and fileSize.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "filesExt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "filesCount")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "workingTimeStart")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(),"allDayWorking")

    override fun fromJson(reader: JsonReader): ChatSettings? {
        // These starting values are placeholders for absent keys: a key that is never read keeps
        // its mask bit set, so the default constructor ignores the placeholder and applies
        // ChatSettings' default.
        var id: Long? = 0L
        var filesExt: List<String>? = null
        var filesMIMETypes: List<String>? = null
        var filesCount: Int? = 0
        var fileSize: Long? = 0L
        var workingTimeStart: LocalDateTime? = null
        var workingTimeEnd: LocalDateTime? = null
        var allDayWorking: Boolean? = false
        // Each property read from JSON clears its bit; bits left set mean "use the default value".
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for any known key throws instead of falling back to the default. A
                // repeated key overwrites the earlier value and clears the same bit again.
                0 -> {
                    id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    // Bit 0 matches constructor parameter 0 (id), and each later branch clears the
                    // next bit, up to bit 7 for allDayWorking.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    filesExt = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("filesExt", "filesExt", reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    filesMIMETypes = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("filesMIMETypes", "filesMimeTypes", reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    filesCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("filesCount", "filesCnt", reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    fileSize = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fileSize", "fileSize", reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    workingTimeStart = localDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("workingTimeStart","workingTimeStart", reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    workingTimeEnd = localDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("workingTimeEnd","workingTimeEnd", reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    allDayWorking = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("allDayWorking","allDayWorking", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // -0x100 is 0xFFFFFF00, meaning the low eight bits are all cleared and every key was
        // present. For example, JSON holding only id and filesCnt leaves the mask at 0xFFFFFFF6,
        // so the else branch runs and all the other fields get their defaults.
        return if (mask == -0x100) {
            ChatSettings(
                id = id!!,
                filesExt = filesExt as List<String>,
                filesMIMETypes = filesMIMETypes as List<String>,
                filesCount = filesCount!!,
                fileSize = fileSize!!,
                workingTimeStart = workingTimeStart as LocalDateTime,
                workingTimeEnd = workingTimeEnd as LocalDateTime,
                allDayWorking = allDayWorking!!
            )
        } else {
            // This parameter list mirrors the synthetic constructor Kotlin emits for default
            // arguments: the eight properties, then an Int mask, then a DefaultConstructorMarker.
            // Concurrent first calls may each do the lookup, but they store the same result.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: ChatSettings::class.java.getDeclaredConstructor(
                Long::class.java,
                List::class.java,
                List::class.java,
                Int::class.java,
                Long::class.java,
                LocalDateTime::class.java,
                LocalDateTime::class.java,
                Boolean::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Fields that were absent are passed as null or placeholder values and are replaced by
            // defaults because their mask bits are set. The marker argument is always null.
            constructor.newInstance(
                id, filesExt, filesMIMETypes, filesCount, fileSize, workingTimeStart,
                workingTimeEnd, allDayWorking, mask,
                /* DefaultConstructorMarker */
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<ChatSettings>? = null

    override fun toJson(writer: JsonWriter, value_: ChatSettings?) {
        // A null value throws here. Wrapping the adapter with nullSafe() lets null be written as
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Keys are written in the same order and under the same names as in options, including
        // values that equal the defaults.
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("filesExt")
        listOfStringAdapter.toJson(writer, value_.filesExt)
        writer.name("filesMimeTypes")
        listOfStringAdapter.toJson(writer, value_.filesMIMETypes)
        writer.name("filesCnt")
        intAdapter.toJson(writer, value_.filesCount)
        writer.name("fileSize")
        longAdapter.toJson(writer, value_.fileSize)
        writer.name("workingTimeStart")
        localDateTimeAdapter.toJson(writer, value_.workingTimeStart)
        writer.name("workingTimeEnd")
        localDateTimeAdapter.toJson(writer, value_.workingTimeEnd)
        writer.name("allDayWorking")
        booleanAdapter.toJson(writer, value_.allDayWorking)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length of GeneratedJsonAdapter(ChatSettings): 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("ChatSettings")
        append(')')
    }
}
