/*
 * Converts StoreResponse to and from JSON while keeping the Kotlin default values of schedule,
 * isOpen, informer and isFavourite. fromJson records which of those four keys appeared by clearing
 * bits in a mask. If all four were seen, it calls the primary constructor; otherwise it calls the
 * synthetic defaults constructor through reflection and passes the mask, so Kotlin fills in
 * defaults for the absent ones. That constructor is looked up once and cached in constructorRef.
 * toJson writes every property under the same keys that fromJson reads.
 */
package ru.sylavan.app.data.model.response.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.sylavan.app.domain.model.StoreCoordinates
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantExplicitType", "LocalVariableName")
class StoreResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreResponse>() {
    /**
     * The indexes follow the parameter order of StoreResponse, so the defaulted keys sit at 3, 4,
     * 7 and 9, the same bit positions that fromJson clears in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "full_addr",
        "distance",
        "schedule",
        "is_open",
        "applied",
        "id",
        "informer",
        "location",
        "isFavourite")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "schedule")

    /**
     * The boxed Boolean type lets is_open carry null, unlike booleanAdapter, which serves the
     * required applied and isFavourite.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOpen")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "applied")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val storeCoordinatesAdapter: JsonAdapter<ru.sylavan.app.domain.model.StoreCoordinates> =
        moshi.adapter(ru.sylavan.app.domain.model.StoreCoordinates::class.java, emptySet(),
            "location")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("StoreResponse").append(')') 
    }

    override fun fromJson(reader: JsonReader): StoreResponse {
      // A null local means the key has not been seen yet. isFavourite starts at false instead so
      // it can be passed as a primitive, and mask0 starts with every bit set.
      var name: String? = null
      var fullAddress: String? = null
      var distance: String? = null
      var schedule: String? = null
      var isOpen: Boolean? = null
      var applied: Boolean? = null
      var id: Int? = null
      var informer: String? = null
      var location: ru.sylavan.app.domain.model.StoreCoordinates? = null
      var isFavourite: Boolean? = false
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          1 -> fullAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullAddress"
              , "full_addr", reader)
          2 -> distance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
              "distance", reader)
          3 -> {
            // An explicit JSON null still clears the bit, so a null schedule stays null rather
            // than taking the default empty string.
            schedule = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 3).inv()
          }
          4 -> {
            isOpen = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 4).inv()
          }
          5 -> applied = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applied",
              "applied", reader)
          6 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          7 -> {
            informer = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 7).inv()
          }
          8 -> location = storeCoordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
          9 -> {
            // isFavourite has no @Json name, so its key is the property name itself; a JSON null
            // throws here rather than falling back to applied.
            isFavourite = booleanAdapter.fromJson(reader)?:throw Util.unexpectedNull("isFavourite", "isFavourite", reader)
            mask0 = mask0 and (1 shl 9).inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // All defaulted properties were present, so the primary constructor can be used directly.
      return if (mask0 == -665) {
        // -665 is -1 with bits 3, 4, 7 and 9 cleared (8 + 16 + 128 + 512 = 664), so this branch
        // runs only when all four defaulted keys appeared and isFavourite holds a read value.
        StoreResponse(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          fullAddress = fullAddress ?: throw Util.missingProperty("fullAddress", "full_addr",
              reader),
          distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
          schedule = schedule,
          isOpen = isOpen,
          applied = applied ?: throw Util.missingProperty("applied", "applied", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          informer = informer,
          location = location?: throw Util.missingProperty("location", "location", reader),
          isFavourite = isFavourite!!
        )
      } else {
        // The parameter types must match the synthetic constructor exactly: the ten properties, an
        // Int mask and DefaultConstructorMarker, with a boxed Boolean only for the nullable
        // isOpen. A mismatch makes getDeclaredConstructor throw NoSuchMethodException. The result
        // is stored in constructorRef for later calls.
        val localConstructor: Constructor<StoreResponse> = this.constructorRef ?:
            StoreResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            StoreCoordinates::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Bits still set in mask0 tell the constructor to use the defaults. For example, with
        // is_open and schedule absent, mask0 is -1 with bits 7 and 9 cleared only if informer and
        // isFavourite were read, which gives -665 & ... ; in the simpler case where only informer
        // and isFavourite are absent, mask0 = -1 & ~8 & ~16 = -25, so informer becomes "" and
        // isFavourite takes the value of applied, and the false placeholder passed for it is
        // ignored.
        localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          fullAddress ?: throw Util.missingProperty("fullAddress", "full_addr", reader),
          distance ?: throw Util.missingProperty("distance", "distance", reader),
          schedule,
          isOpen,
          applied ?: throw Util.missingProperty("applied", "applied", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          informer,
          location ?: throw Util.missingProperty("location", "location", reader),
          isFavourite,
          mask0,
          null
        )
      }
    }

    /**
     * Volatile so a constructor cached by one thread is visible to the others. Two threads may
     * both look it up, and either stored result works the same.
     */
    @Volatile
    private var constructorRef: Constructor<StoreResponse>? = null

    /**
     * Writes all ten keys, isFavourite included, so reading this output back keeps isFavourite
     * instead of recomputing it from applied.
     */
    override fun toJson(writer: JsonWriter, value_: StoreResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("full_addr")
        stringAdapter.toJson(writer, value_.fullAddress)
        writer.name("distance")
        stringAdapter.toJson(writer, value_.distance)
        writer.name("schedule")
        nullableStringAdapter.toJson(writer, value_.schedule)
        writer.name("is_open")
        nullableBooleanAdapter.toJson(writer, value_.isOpen)
        writer.name("applied")
        booleanAdapter.toJson(writer, value_.applied)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("informer")
        nullableStringAdapter.toJson(writer, value_.informer)
        writer.name("location")
        storeCoordinatesAdapter.toJson(writer, value_.location)
        writer.name("isFavourite")
        booleanAdapter.toJson(writer, value_.isFavourite)
        writer.endObject()
    }
}
