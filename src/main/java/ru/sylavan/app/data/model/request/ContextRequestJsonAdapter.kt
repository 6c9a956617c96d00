/*
 * Moshi adapter for ContextRequest, built like the address adapter. fromJson records which
 * optional keys appeared in a bitmask, then calls the constructor directly when all four were
 * present and the cached synthetic defaults constructor otherwise. purchase_method is tracked
 * apart from the mask because it has no default. The nested address is read and written by
 * whatever AddressRequest adapter the Moshi instance supplies.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ru.sylavan.app.domain.model.AddressRequest

/**
 * GeneratedJsonAdapter for [ContextRequest]
 */
public class ContextRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ContextRequest>() {

    /**
     * Index 0 is purchase_method, and indexes 1 to 4 map to mask bits 2, 4, 8 and 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("purchase_method", "store_id", "pvz_id", "address_id",
			"address")

    /**
     * Primitive int adapter; in fromJson a JSON null for purchase_method becomes an unexpectedNull
     * error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
			"purchaseMethod")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "storeId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pvz_id")

    private val addressRequestAdapter: JsonAdapter<AddressRequest?> = moshi.adapter(AddressRequest::class.java,
			emptySet(), "address")

    @Volatile
    private var constructorRef: Constructor<ContextRequest>? = null

    public override fun fromJson(reader: JsonReader): ContextRequest? {
        reader.beginObject()
		var mask = -1
		var purchaseMethod_: Int? = null
		var storeId:Long? = null
		var pvz_id:String? = null
		var addressId:String? = null
		var address:AddressRequest? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
					// This branch clears no mask bit; presence is tracked by purchaseMethod_ being
					// non-null, and both return paths throw missingProperty if the key never
					// appeared.
					purchaseMethod_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseMethod", "purchase_method", reader)
				}
				1 -> {
                    storeId = longAdapter.fromJson(reader)
					mask = mask and 2.inv()
				}
				2 -> {
                    pvz_id = stringAdapter.fromJson(reader)
					mask = mask and 4.inv()
				}
				3 -> {
                    addressId = stringAdapter.fromJson(reader)
					mask = mask and 8.inv()
				}
				4 -> {
                    address = addressRequestAdapter.fromJson(reader)
					mask = mask and 0x10.inv()
				}
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -31 is 0x1E.inv(): bits 1 to 4 cleared and bit 0 left set, so all four optional keys
        // were seen. For example, JSON with only purchase_method and store_id clears bit 2 alone,
        // mask is -3, and the reflective path supplies defaults for pvz_id, address_id and
        // address.
        return if (mask == -31) {
            // All parameters with defaults are set, invoke the constructor directly
            ContextRequest (
							  purchaseMethod = purchaseMethod_ ?: throw Util.missingProperty("purchaseMethod", "purchase_method", reader),
						  storeId = storeId,
						  pvz_id = pvz_id,
						  addressId = addressId,
						  address = address)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")val localConstructor: Constructor<ContextRequest> = this.constructorRef ?: ContextRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Long::class.javaObjectType, String::class.java, String::class.java, AddressRequest::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
                        this.constructorRef = it }
            // The synthetic constructor takes the five values, then the mask and a null marker.
            localConstructor.newInstance(
							  purchaseMethod_ ?: throw Util.missingProperty("purchaseMethod", "purchase_method", reader),
										  storeId,
										  pvz_id,
										  addressId,
										  address,
										  mask, null)
        }
    }

    /**
     * address is written through the AddressRequest adapter as a nested object.
     */
    public override fun toJson(writer: JsonWriter, value: ContextRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purchase_method")
        intAdapter.toJson(writer, value.purchaseMethod)
        writer.name("store_id")
        longAdapter.toJson(writer, value.storeId)
        writer.name("pvz_id")
        stringAdapter.toJson(writer, value.pvz_id)
        writer.name("address_id")
        stringAdapter.toJson(writer, value.addressId)
        writer.name("address")
        addressRequestAdapter.toJson(writer, value.address)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
			append("GeneratedJsonAdapter(").append("ContextRequest").append(')')
		}
}
