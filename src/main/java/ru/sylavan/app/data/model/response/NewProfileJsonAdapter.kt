/*
 * Reads and writes NewProfile as a JSON object through Moshi. The constructor builds one delegate
 * adapter per property. fromJson walks the object's keys through the options table, stores each
 * value and clears a mask bit for every optional property it sees. When all five optional keys
 * appeared it calls the plain constructor. Otherwise it calls a defaults constructor, found by
 * reflection and cached in constructorRef, and passes the mask so missing properties take their
 * declared defaults. toJson writes the six keys in a fixed order.
 */
package ru.sylavan.app.data.model.response

import java.io.IOException
import java.lang.reflect.Constructor
import ru.sylavan.app.data.model.response.order.ReplacementResponse
import ru.sylavan.app.domain.model.Receiver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NewProfileJsonAdapter(moshi: Moshi) : JsonAdapter<NewProfile>() {

    /**
     * The order must match the when branches in fromJson, because selectName returns the index of
     * the matched name, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid",
        "user",
        "addresses",
        "recipients",
        "replacements",
        "children"
    )

    private val uuidAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    private val userAdapter: JsonAdapter<NewUser?> =
        moshi.adapter(NewUser::class.java, emptySet(), "user")

    private val addressesAdapter: JsonAdapter<List<Address>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Address::class.java
            ),
            emptySet(), "addresses"
        )

    private val recipientsAdapter: JsonAdapter<List<Receiver>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Receiver::class.java
            ),
            emptySet(), "recipients"
        )

    private val replacementsAdapter: JsonAdapter<ReplacementResponse?> =
        moshi.adapter(ReplacementResponse::class.java, emptySet(), "replacements")

    private val childrenAdapter: JsonAdapter<List<Child>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Child::class.java
            ),
            emptySet(), "children"
        )

    /**
     * Holds the defaults constructor after its first reflective lookup, and Volatile makes the
     * stored value visible to other threads. If two threads race, both look up the same
     * constructor, so either write serves.
     */
    @Volatile
    private var constructorRef: Constructor<NewProfile>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NewProfile)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NewProfile {
        var uuid: String? = null
        var user: NewUser? = null
        var addresses: List<Address>? = null
        var recipients: List<Receiver>? = null
        var replacements: ReplacementResponse? = null
        var children: List<Child>? = null
        // Bit i stands for the i-th property and starts set. Reading an optional property clears
        // its bit. Bit 0 belongs to uuid and is never cleared, because uuid has no default.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for uuid fails here, while an absent uuid fails later with
                // missingProperty. A repeated key overwrites the earlier value.
                0 -> uuid = uuidAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                1 -> {
                    // An explicit null still counts as read and clears the bit, so null is passed
                    // instead of the default, which is also null here.
                    user = userAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    addresses = addressesAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    recipients = recipientsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    replacements = replacementsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    children = childrenAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()

        // In 0xffffffc1, bits 1 to 5 are cleared. Example: JSON with only uuid and user gives
        // mask0 = -1 and not 2, which is 0xfffffffd. The check fails, and the constructor below
        // fills in the other four defaults.
        if (mask0 == 0xffffffc1.toInt()) { // every defaulted property was read, so the primary constructor is used
            return NewProfile(
                uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                user,
                addresses,
                recipients,
                replacements,
                children
            )
        }

        val localConstructor: Constructor<NewProfile> = constructorRef ?: run {
            // The signature is the six property types, then an Int mask and the marker type, which
            // together select the defaults constructor.
            val constructor = NewProfile::class.java.getDeclaredConstructor(
                String::class.java,
                NewUser::class.java,
                List::class.java,
                List::class.java,
                ReplacementResponse::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            constructor
        }

        // The trailing null fills the marker parameter. The mask tells the constructor which
        // arguments to replace with their declared defaults.
        return localConstructor.newInstance(
            uuid
                ?: throw Util.missingProperty("uuid", "uuid", reader),
            user,
            addresses,
            recipients,
            replacements,
            children,
            mask0,
            null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NewProfile?) {
        // A null profile is rejected here. As the message says, callers who want null output wrap
        // the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every key is written, including keys whose value is null. Those values go to the nested
        // adapters unchanged.
        writer.name("uuid")
        uuidAdapter.toJson(writer, value.uuid)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("addresses")
        addressesAdapter.toJson(writer, value.addresses)
        writer.name("recipients")
        recipientsAdapter.toJson(writer, value.recipients)
        writer.name("replacements")
        replacementsAdapter.toJson(writer, value.replacements)
        writer.name("children")
        childrenAdapter.toJson(writer, value.children)
        writer.endObject()
    }
}
