/*
 * Converts between JSON objects and Data instances for Moshi. The constructor fetches one adapter
 * per property from the given Moshi instance, so a type Moshi cannot handle fails when this
 * adapter is built, not during parsing. fromJson reads the object once, sending each key to its
 * field through the options table, and builds Data at the end. toJson writes the three keys in a
 * fixed order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    /**
     * selectName returns a key's position in this list, so this order must match the 0, 1 and 2
     * branches in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adv_module", "blocks",
        "store_notifications")

    private val nullableAdvModuleAdapter: JsonAdapter<AdvModule?> =
        moshi.adapter<AdvModule>(AdvModule::class.java, emptySet(), "advModule")

    private val listOfMainDataContentAdapter: JsonAdapter<List<MainDataContent>> =
        moshi.adapter<List<MainDataContent>>(Types.newParameterizedType(List::class.java,
                MainDataContent::class.java), emptySet(), "blocks")

    private val nullableListOfStoreNotificationResponseAdapter:
            JsonAdapter<List<StoreNotificationResponse>?> =
        moshi.adapter<List<StoreNotificationResponse>>(Types.newParameterizedType(List::class.java,
                StoreNotificationResponse::class.java), emptySet(), "storeNotifications")

    override fun toString(): String = "GeneratedJsonAdapter(Data)"

    override fun fromJson(reader: JsonReader): Data {
        var advModule: AdvModule? = null
        var blocks: List<MainDataContent>? = null
        var storeNotifications: List<StoreNotificationResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> advModule = nullableAdvModuleAdapter.fromJson(reader)
                // An explicit "blocks": null throws here, while an absent key is caught only after
                // the loop; a repeated key keeps its last value.
                1 -> blocks =
                    listOfMainDataContentAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("blocks", "blocks", reader)
                2 -> storeNotifications =
                    nullableListOfStoreNotificationResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"blocks":[]} gives Data(null, [], null), and {"adv_module":null} throws the
        // missing-property error for blocks.
        return Data(
            advModule = advModule,
            blocks = blocks ?: throw Util.missingProperty("blocks", "blocks", reader),
            storeNotifications = storeNotifications
        )
    }

    /**
     * Every key is named even when its value is null; whether a null then appears depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adv_module")
        nullableAdvModuleAdapter.toJson(writer, value_.advModule)
        writer.name("blocks")
        listOfMainDataContentAdapter.toJson(writer, value_.blocks)
        writer.name("store_notifications")
        nullableListOfStoreNotificationResponseAdapter.toJson(writer, value_.storeNotifications)
        writer.endObject()
    }
}
