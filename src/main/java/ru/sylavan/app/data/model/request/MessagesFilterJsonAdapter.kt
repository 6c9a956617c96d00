package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessagesFilterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessagesFilter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category")

  private val categoryAdapter: JsonAdapter<String?>

  // Cached synthetic constructor that fills in the defaults of absent properties
  @Volatile
  private var constructorRef: Constructor<MessagesFilter>? = null

  init {
    categoryAdapter = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "category")
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(MessagesFilter)")
  }

  override fun fromJson(reader: JsonReader): MessagesFilter {
    var category: String? = null
    // All bits start set; bit 0 is cleared when "category" is read, marking it present.
    var mask0 = -1
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          category = categoryAdapter.fromJson(reader)
          // Clearing bit 0 even for an explicit null means null is kept as given, not defaulted.
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 means only bit 0 was cleared, so every defaulted field was supplied.
    if (mask0 == -2) {
      // Every property with a default was present, so call the constructor directly
      return MessagesFilter(
          category = category
      )
    }
    // The synthetic constructor takes the values, the mask and a marker; set bits tell it which
    // defaults to apply.
    val localConstructor: Constructor<MessagesFilter> = this.constructorRef
        ?: MessagesFilter::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Example: with "category" absent the mask stays -1, so bit 0 is set and the default is used;
    // link and isClicked, which JSON never carries, always take theirs.
    return localConstructor.newInstance(category, null, false, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: MessagesFilter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    categoryAdapter.toJson(writer, value_.category)
    writer.endObject()
  }
}
