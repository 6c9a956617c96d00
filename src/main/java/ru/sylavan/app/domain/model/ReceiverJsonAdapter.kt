/*
 * Converts between JSON objects and Receiver through Moshi, reading and writing the keys id, name,
 * phone and email. fromJson gathers each key into a local and marks in a bit mask whether id
 * appeared. It then builds Receiver with its plain constructor, or, when id was absent, through a
 * reflective defaults constructor that is cached across calls.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException
import java.lang.reflect.Constructor

class ReceiverJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Receiver>() {
  /**
   * selectName returns indices in this order, and the when branches in fromJson rely on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "phone", "email")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

  /**
   * Filled on the first read that lacks id, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<Receiver>? = null

  public override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Receiver").append(')')
  }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): Receiver {
    var localConstructor: Constructor<Receiver>?
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var phone: String? = null
    var email: String? = null
    // If bit 0 is still set, id was absent; -1 starts with all bits set.
    var mask: Int = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          // id was present, so its default value must not be applied
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit null for name, phone or email fails here, whereas a missing key fails only
          // after endObject.
          name = nameAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        2 -> {
          phone = nameAdapter.fromJson(reader) ?: throw unexpectedNull("phone", "phone", reader)
        }
        3 -> {
          email = nameAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"r1","name":"a","phone":"b","email":"c"} clears bit 0, so mask is -2 and the
    // plain constructor runs; the same object without id leaves mask at -1, and the reflective
    // path below is taken.
    if (mask == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return Receiver(
        id = id,
        name = name ?: throw missingProperty("name", "name", reader),
        phone = phone ?: throw missingProperty("phone", "phone", reader),
        email = email ?: throw missingProperty("email", "email", reader),
      )
    } else {
      localConstructor = this.constructorRef
      if (localConstructor == null) {
        val constructorProperties: Array<Class<*>> = arrayOf(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER!!,
        )
        // The parameters are the four properties, the mask and Moshi's marker, which match the
        // signature Kotlin generates for constructors with default arguments.
        localConstructor = Receiver::class.java.getDeclaredConstructor(*constructorProperties)
        this.constructorRef = localConstructor
      }
    }
    return localConstructor.newInstance(
        id,
        name ?: throw missingProperty("name", "name", reader),
        phone ?: throw missingProperty("phone", "phone", reader),
        email ?: throw missingProperty("email", "email", reader),
        mask,
        null,
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: Receiver?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("phone")
    nameAdapter.toJson(writer, value_.phone)
    writer.name("email")
    nameAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
