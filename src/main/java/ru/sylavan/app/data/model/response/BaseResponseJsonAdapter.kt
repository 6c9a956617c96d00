/*
 * Reads and writes the JSON envelope of a BaseResponse<T>: a required "data" payload of type T,
 * two NotificationModel lists under "notifications" and "errors", and two strings under
 * "context_hash" and "id_token". Moshi builds the adapter with the single type argument for T.
 * fromJson scans the object once, filling locals and a bitmask. It then builds the result either
 * through the primary constructor or through a cached reflective default-argument constructor.
 * toJson writes the same five keys back in the same order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class BaseResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<BaseResponse<T>>() {
    /**
     * Moshi passes the resolved type arguments of BaseResponse<T>, so BaseResponse<Foo> gives
     * [Foo]. Any other count fails here with IllegalArgumentException, before the property
     * initializers below build any adapter.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * selectName returns the index of the matching string: 0 data, 1 notifications, 2
     * context_hash, 3 id_token, 4 errors. Reordering these strings means renumbering the when
     * branches in fromJson.
     */
    private val options: Options = Options.of("data", "notifications", "context_hash", "id_token", "errors")
    private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")
    private val notificationsAdapter: JsonAdapter<List<NotificationModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NotificationModel::class.java), emptySet(), "notifications")
    /**
     * One nullable String adapter serves both context_hash and id_token, just as
     * notificationsAdapter serves both notifications and errors.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "hash")

    @Volatile
    private var constructorRef: Constructor<BaseResponse<T>>? = null



    override fun fromJson(reader: JsonReader): BaseResponse<T>  {
        var data: T? = null
        var notifications: List<NotificationModel>? = null
        var hash: String? = null
        var idToken: String? = null
        var errors: List<NotificationModel>? = null
        // This is the Kotlin default-argument bitmask, with every bit set at the start; a set bit
        // asks the synthetic constructor for that parameter's default. Only errors (bit 4, value
        // 16) is cleared below: -1 and 0xffffffef gives -17.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for data is rejected at once with unexpectedNull, while an
                    // absent data key is caught after the loop as missingProperty.
                    data = this.dataAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    notifications = this.notificationsAdapter.fromJson(reader)
                }
                2 -> {
                    hash = this.stringAdapter.fromJson(reader)
                }
                3 -> {
                    idToken = this.stringAdapter.fromJson(reader)
                }
                4 -> {
                    errors = this.notificationsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // selectName returns -1 for a name that is not in options and does not consume
                    // it, so the name is skipped first and then its whole value, nested content
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -17 means errors appeared, even as JSON null, so the primary constructor gets
        // every argument. Otherwise mask0 is still -1 and the synthetic constructor is used.
        if (mask0 == -17) {
            if (data == null) {
                throw Util.missingProperty("data_", "data", reader)
            } else {
                return BaseResponse(data = data, notifications = notifications, hash = hash, idToken = idToken, errors = errors)
            }
        } else {
            // The synthetic constructor takes the five declared parameters, then the Int mask and
            // a DefaultConstructorMarker, for which null is passed below.
            val localConstructor = this.constructorRef ?: (BaseResponse::class.java.getDeclaredConstructor(
                Object::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<BaseResponse<T>>).also { this.constructorRef = it }
            val localResult: Any? = data
            if (data == null) {
                throw Util.missingProperty("data_", "data", reader)
            } else {
                return localConstructor.newInstance(localResult,
                    notifications,
                    hash,
                    idToken,
                    errors,
                    mask0,
                    null)
            }
        }
    }

    /**
     * Always writes all five keys in options order. A null BaseResponse is refused unless the
     * adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BaseResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("data")
            this.dataAdapter.toJson(writer, value_.data)
            writer.name("notifications")
            this.notificationsAdapter.toJson(writer, value_.notifications)
            writer.name("context_hash")
            this.stringAdapter.toJson(writer, value_.hash)
            writer.name("id_token")
            this.stringAdapter.toJson(writer, value_.idToken)
            writer.name("errors")
            this.notificationsAdapter.toJson(writer, value_.errors)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BaseResponse)"
    }
}
