/*
 * Reads and writes Department as a JSON object with the keys id and name. fromJson records in a
 * bitmask whether id arrived. If it did, fromJson calls the constructor directly; otherwise it
 * goes through Kotlin's defaults-aware constructor, so Department's own default for id applies.
 * That constructor is found once by reflection and then cached. name must be present and non-null
 * in both directions.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class DepartmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Department>() {
    /**
     * Index 0 is id and index 1 is name; the when branches below depend on this order.
     */
    private val options = JsonReader.Options.of("id", "name")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "id"
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    @Volatile
    private var constructorRef: Constructor<Department>? = null

    override fun fromJson(reader: JsonReader): Department {
        var id = 0
        var name: String? = null
        // Bit 0 is cleared once "id" is read; a set bit lets the default constructor supply it
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                        ?: throw unexpectedNull("id", "id", reader)
                    // For example, -1 and 0xfffffffe gives -2, which is the value checked below.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> name = nameAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "name", reader)
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // here together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Only id has a default, so a cleared bit 0 means every argument is present; an absent id
        // leaves the mask at -1 and takes the reflective path.
        if (mask == 0xfffffffe.toInt()) {
            return Department(
                id = id,
                name = if (name != null) name else throw missingProperty("name", "name", reader),
            )
        }

        val localConstructorRef = this.constructorRef ?: run {
            val cArray = arrayOf<Class<*>>(
                Int::class.java, String::class.java, Int::class.java,
                DEFAULT_CONSTRUCTOR_MARKER!!
            )
            val result = Department::class.java.getDeclaredConstructor(*cArray)
            this.constructorRef = result
            result
        }

        // The arguments are the fields, then the mask telling the constructor which defaults to
        // fill in, then a null marker slot.
        return localConstructorRef.newInstance(
            id,
            name ?: throw missingProperty("name", "name", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Department?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("id")
        idAdapter.toJson(writer, value_.id)

        writer.name("name")
        nameAdapter.toJson(writer, value_.name)

        writer.endObject()
    }

    override fun toString() = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("Department")
        append(')')
    }
}
