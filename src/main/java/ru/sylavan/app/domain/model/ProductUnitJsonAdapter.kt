/*
 * Reads and writes ProductUnit as a JSON object with keys "name" and "values", handing each value
 * to an adapter obtained from the Moshi instance. fromJson records which keys appeared in a bit
 * mask. When both appear, it calls the primary constructor. Otherwise it calls Kotlin's
 * default-argument constructor, looked up by reflection and cached, so absent properties get their
 * declared defaults. toJson writes both keys every time.
 */
package ru.sylavan.app.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductUnitJsonAdapter(moshi: Moshi) : JsonAdapter<ProductUnit>() {
  /**
   * The index in this list is what selectName returns: 0 for "name", 1 for "values" and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "values")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfFloatAdapter: JsonAdapter<MutableList<Float>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Float::class.javaObjectType),
      emptySet(), "remoteUnits")

  @Volatile
  private var constructorRef: Constructor<ProductUnit>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProductUnit)"

  override fun fromJson(reader: JsonReader): ProductUnit {
    var name: String? = null
    var remoteUnits: MutableList<Float>? = null
    // A cleared bit marks a property that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit JSON null for "values" is rejected here, while "name" accepts null.
          remoteUnits = listOfFloatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remoteUnits", "values", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from -1 and clearing bits 0 and 1 gives 0xfffffffc, so reaching it means both keys
    // were read and no defaults are needed.
    if (mask == 0xfffffffc.toInt()) {
      return ProductUnit(
        name = name,
        remoteUnits = remoteUnits as MutableList<Float>
      )
    } else {
      // A missing key leaves its bit set, and the default-argument constructor uses the declared
      // default for each set bit; for example, no "values" key yields an empty mutable list.
      @Suppress("UNCHECKED_CAST")
      val constructorRef = this.constructorRef ?:
          (ProductUnit::class.java.getDeclaredConstructor(String::class.java, MutableList::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
              // The constructor is cached so reflection runs only on the first partial object;
              // concurrent first calls may each look it up before one stores it.
              this.constructorRef = it }
      // The trailing null fills the marker parameter that only distinguishes this constructor's
      // signature.
      return constructorRef.newInstance(name, remoteUnits, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductUnit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("values")
    listOfFloatAdapter.toJson(writer, value_.remoteUnits)
    writer.endObject()
  }
}
