/*
 * Converts ContextRequest to and from a JSON object with snake_case keys. fromJson matches each
 * key to an index through options, reads the value with a per-type adapter taken from the supplied
 * Moshi at construction, and records which optional keys appeared in a bitmask. That mask picks
 * either the primary constructor or a defaults constructor found by reflection and cached in
 * constructorRef. toJson writes all five keys.
 */
package ru.sylavan.app.domain.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ContextRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContextRequest>() {
    /**
     * The position of each name here is the index selectName returns, and it matches the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("purchase_method", "store_id", "pvz_id",
        "address_id", "address")

    private val purchaseMethodAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "purchaseMethod")

    private val storeIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "storeId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pvzId")

    private val addressAdapter: JsonAdapter<AddressRequest?> = moshi.adapter(AddressRequest::class.java,
        emptySet(), "address")

    /**
     * Filled on first need so the reflective constructor lookup is not repeated; volatile makes a
     * stored value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ContextRequest>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ContextRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ContextRequest {
        var purchaseMethod: Int? = null
        var storeId: Long? = null
        var pvzId: String? = null
        var addressId: String? = null
        var address: AddressRequest? = null
        reader.beginObject()
        // All bits start set, and each optional key that is read clears its own bit, from store_id
        // at bit 1 to address at bit 4, so a bit still set means the key was absent; bit 0 is
        // never cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    purchaseMethod = this.purchaseMethodAdapter.fromJson(reader)
                    // An explicit null is rejected here; a missing key fails only after the loop.
                    if (purchaseMethod == null) {
                        throw Util.unexpectedNull("purchaseMethod",
                            "purchase_method", reader)
                    }
                }
                1 -> {
                    storeId = this.storeIdAdapter.fromJson(reader)
                    // A JSON null still clears the bit and keeps null, which is the same value the
                    // default would give.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    pvzId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    addressId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    address = this.addressAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so the primary constructor can be used directly
        if (mask0 == -31) {
            // With all four optional keys present, mask0 is -1 with the values 2, 4, 8 and 16
            // cleared: -1 - 30 = -31.
            return ContextRequest(
                purchaseMethod = purchaseMethod ?: throw Util.missingProperty("purchaseMethod",
                    "purchase_method", reader),
                storeId = storeId,
                pvzId = pvzId,
                addressId = addressId,
                address = address
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties
        val localConstructor: Constructor<ContextRequest> = this.constructorRef ?:
        ContextRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Long::class.javaObjectType, String::class.java, String::class.java,
            AddressRequest::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Set mask bits tell this constructor which parameters take their declared defaults, and
        // null fills the marker slot. Example: if only purchase_method and pvz_id are present,
        // mask0 = -1 and 4.inv() = -5, so storeId, addressId and address default to null.
        return localConstructor.newInstance(
            purchaseMethod ?: throw Util.missingProperty("purchaseMethod", "purchase_method", reader),
            storeId,
            pvzId,
            addressId,
            address,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContextRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written in a fixed order, and null optional values are passed to their
        // adapters unchanged.
        writer.name("purchase_method")
        this.purchaseMethodAdapter.toJson(writer, value_.purchaseMethod)
        writer.name("store_id")
        this.storeIdAdapter.toJson(writer, value_.storeId)
        writer.name("pvz_id")
        this.stringAdapter.toJson(writer, value_.pvzId)
        writer.name("address_id")
        this.stringAdapter.toJson(writer, value_.addressId)
        writer.name("address")
        this.addressAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
