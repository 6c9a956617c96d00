/*
 * Reads and writes FeedbackMessageRequest as a JSON object with snake_case keys, using adapters
 * that Moshi supplies once, when this adapter is built. fromJson matches each key against a fixed
 * options table and reads its value with the adapter for that type. It also records in a bitmask
 * which of the ten properties were present. When all ten were present it calls the ordinary
 * constructor; otherwise it calls, through reflection, the Kotlin constructor that fills in
 * default arguments, so absent properties take their declared defaults. toJson writes all ten keys
 * in a fixed order.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedbackMessageRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackMessageRequest>() {

    /**
     * The position of each key here is the index that selectName returns, and it must match the
     * branches in fromJson; reordering the keys would send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "surname", "phone", "email", "store_id", "type_id", "category_id",
        "theme_id", "theme_message", "files",
    )

    /**
     * This one String adapter serves name, surname, phone, email and theme_message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "storeId",
    )

    /**
     * Shared by type_id and category_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "typeId",
    )

    /**
     * A boxed Int, so theme_id may be JSON null; theme_id is the only property read without a null
     * check.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "themeId",
    )

    private val fileListAdapter: JsonAdapter<List<FeedbackMessageFileRequest>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            FeedbackMessageFileRequest::class.java,
        ),
        emptySet(),
        "files",
    )

    @Volatile
    private var cachedConstructor: Constructor<FeedbackMessageRequest>? = null

    override fun toString(): String {
        // Capacity 44 is the exact length of the result: 21 for the prefix, 22 for the class name
        // and 1 for the closing parenthesis.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("FeedbackMessageRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FeedbackMessageRequest {
        reader.beginObject()

        var name: String? = null
        var surname: String? = null
        var phone: String? = null
        var email: String? = null
        var storeId: Long = 0L
        var typeId = 0

        var categoryId = 0
        var themeId: Int? = null

        var themeMessage: String? = null
        var files: List<FeedbackMessageFileRequest>? = null

        // A bit is cleared for every property read; properties whose bit stays set take the constructor's default.
        var mask0 = -1

        // Keys may come in any order, and a key seen twice keeps its last value.
        while (reader.hasNext()) {

            // -1 means the key is not in options, so its name and value are skipped instead of
            // failing the read.
            when (reader.selectName(this.options)) {

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    // Bit n stands for option n, so name clears bit 0 and files, option 9, clears
                    // bit 9 with 0xfffffdff.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    surname = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("surname", "surname", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    phone = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phone", "phone", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    email = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    storeId = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("storeId", "store_id", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    typeId = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("typeId", "type_id", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    categoryId = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categoryId", "category_id", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // A JSON null is kept as null and still clears bit 7, so an explicit null
                    // counts as present rather than taking the default.
                    themeId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    themeMessage = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("themeMessage", "theme_message", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    files = this.fileListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("files", "files", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, meaning every key was present. Example:
        // a body without theme_id and files leaves bits 7 and 9 set, mask0 is 0xfffffe80, and the
        // reflective path below runs. No absent key throws here; absence only selects the path.
        if (mask0 == 0xfffffc00.toInt()) {
            // The casts hold because reaching this point means every branch ran and its null check
            // passed.
            return FeedbackMessageRequest(
                name = name as String,
                surname = surname as String,
                phone = phone as String,
                email = email as String,
                storeId = storeId,
                typeId = typeId,
                categoryId = categoryId,

                themeId = themeId,
                themeMessage = themeMessage as String,
                files = files as List<FeedbackMessageFileRequest>,
            )
        }
        // The parameters are the ten property types in declaration order, followed by the Int mask
        // and the default-constructor marker.
        val localConstructor: Constructor<FeedbackMessageRequest> = this.cachedConstructor
            ?: FeedbackMessageRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.cachedConstructor = it }
        // Each argument whose bit is still set in mask0 is replaced by its default, so the zero or
        // null locals passed for absent keys are ignored; the marker argument is null.
        return localConstructor.newInstance(
            name,
            surname,
            phone,
            email,
            storeId,
            typeId,
            categoryId,
            themeId,
            themeMessage,
            files,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackMessageRequest?) {

        // Null is rejected rather than written as JSON null; to allow it, wrap the adapter with
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("name")
            this.stringAdapter.toJson(writer, value_.name)
            writer.name("surname")
            this.stringAdapter.toJson(writer, value_.surname)
            writer.name("phone")
            this.stringAdapter.toJson(writer, value_.phone)
            writer.name("email")
            this.stringAdapter.toJson(writer, value_.email)
            writer.name("store_id")
            this.longAdapter.toJson(writer, value_.storeId)
            writer.name("type_id")
            this.intAdapter.toJson(writer, value_.typeId)
            writer.name("category_id")
            this.intAdapter.toJson(writer, value_.categoryId)
            writer.name("theme_id")
            // For a null themeId, whether theme_id appears with a null value depends on the
            // writer's serializeNulls setting.
            this.nullableIntAdapter.toJson(writer, value_.themeId)
            writer.name("theme_message")
            this.stringAdapter.toJson(writer, value_.themeMessage)
            writer.name("files")
            this.fileListAdapter.toJson(writer, value_.files)
            writer.endObject()
        }
    }
}
