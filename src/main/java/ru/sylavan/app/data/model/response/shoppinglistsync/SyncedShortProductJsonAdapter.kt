/*
 * Reads and writes SyncedShortProduct with Moshi, reusing one delegate adapter across keys of the
 * same type: one String adapter serves name and id, another serves eanMain, previewImage,
 * adultType and promoId. fromJson fills nullable locals while walking the object and rejects nulls
 * and absent keys only for name, id and availability. It also records in a bitmask whether the two
 * defaultable keys, department and promoId, appeared. If both did, it calls the constructor
 * directly; otherwise it uses the cached reflective default-argument constructor. toJson writes
 * all eleven keys in declaration order.
 */
package ru.sylavan.app.data.model.response.shoppinglistsync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import ru.sylavan.app.domain.model.Availability
import ru.sylavan.app.domain.model.Department
import ru.sylavan.app.domain.model.Offer
import ru.sylavan.app.domain.model.PriceParams

class SyncedShortProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SyncedShortProduct>() {
  /**
   * The positions here are the selectName results matched by the when in fromJson, so adding or
   * reordering a key means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offer", "badges", "priceParams",
      "name", "eanMain", "id", "availability", "previewImage", "adultType", "department", "promoId")

  private val offerAdapter: JsonAdapter<Offer> = moshi.adapter(Offer::class.java, emptySet(),
      "offer")

  /**
   * Built from the parameterized List<String> type, so each badge element is read as a String.
   */
  private val badgesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "badges")

  private val priceParamsAdapter: JsonAdapter<PriceParams> =
      moshi.adapter(PriceParams::class.java, emptySet(), "priceParams")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val eanMainAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eanMain")

  private val availabilityAdapter: JsonAdapter<Availability> =
      moshi.adapter(Availability::class.java, emptySet(), "availability")

  private val departmentAdapter: JsonAdapter<Department?> =
      moshi.adapter(Department::class.java, emptySet(), "department")

  @Volatile
  private var constructorRef: Constructor<SyncedShortProduct>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(SyncedShortProduct)"
  }

  override fun fromJson(reader: JsonReader): SyncedShortProduct {
    var offer: Offer? = null
    var badges: List<String>? = null
    var priceParams: PriceParams? = null
    var name: String? = null
    var eanMain: String? = null
    var id: String? = null
    var availability: Availability? = null
    var previewImage: String? = null
    var adultType: String? = null
    var department: Department? = null
    var promoId: String? = null
    // Bit 9 (0x200) stands for department and bit 10 (0x400) for promoId, the tenth and eleventh
    // constructor parameters; reading either key clears its bit.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> offer = offerAdapter.fromJson(reader)
        1 -> badges = badgesAdapter.fromJson(reader)
        2 -> priceParams = priceParamsAdapter.fromJson(reader)
        // name, id and availability are the only keys that throw on a JSON null; every other
        // branch stores null as read.
        3 -> name = nameAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        4 -> eanMain = eanMainAdapter.fromJson(reader)
        5 -> id = nameAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        6 -> availability = availabilityAdapter.fromJson(reader) ?: throw unexpectedNull("availability",
            "availability", reader)
        7 -> previewImage = eanMainAdapter.fromJson(reader)
        8 -> adultType = eanMainAdapter.fromJson(reader)
        // The bit is cleared even for an explicit null, so the constructor takes that null rather
        // than the declared default.
        9 -> {
          department = departmentAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          promoId = eanMainAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff9ff is -1 with bits 9 and 10 cleared, so the direct call happens only when both
    // department and promoId were present. For example, JSON that carries department but not
    // promoId leaves 0xfffffdff, and the reflective call then gives promoId its default of null.
    if (mask == 0xfffff9ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SyncedShortProduct(
          offer = offer,
          badges = badges,
          priceParams = priceParams,
          name = name ?: throw missingProperty("name", "name", reader),
          eanMain = eanMain,
          id = id ?: throw missingProperty("id", "id", reader),
          availability = availability ?: throw missingProperty("availability", "availability",
              reader),
          previewImage = previewImage,
          adultType = adultType,
          department = department,
          promoId = promoId
      )
    } else {
      // The lookup names the eleven parameter types, then the Int mask and the marker type. The
      // result is stored in constructorRef so later calls skip the reflection.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SyncedShortProduct> =
          this.constructorRef ?:
              SyncedShortProduct::class.java.getDeclaredConstructor(Offer::class.java,
          List::class.java, PriceParams::class.java, String::class.java, String::class.java,
              String::class.java, Availability::class.java, String::class.java,
              String::class.java, Department::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          offer,
          badges,
          priceParams,
          name ?: throw missingProperty("name", "name", reader),
          eanMain,
          id ?: throw missingProperty("id", "id", reader),
          availability ?: throw missingProperty("availability", "availability", reader),
          previewImage,
          adultType,
          department,
          promoId,
          mask,
          null
      )
    }
  }

  /**
   * A null value throws here instead of being written as JSON null; wrap the adapter with nullSafe
   * for that. Nullable fields are passed to their adapters as they are, so how they appear in the
   * output depends on those adapters and the writer.
   */
  override fun toJson(writer: JsonWriter, value_: SyncedShortProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offer")
    offerAdapter.toJson(writer, value_.offer)
    writer.name("badges")
    badgesAdapter.toJson(writer, value_.badges)
    writer.name("priceParams")
    priceParamsAdapter.toJson(writer, value_.priceParams)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("eanMain")
    eanMainAdapter.toJson(writer, value_.eanMain)
    writer.name("id")
    nameAdapter.toJson(writer, value_.id)
    writer.name("availability")
    availabilityAdapter.toJson(writer, value_.availability)
    writer.name("previewImage")
    eanMainAdapter.toJson(writer, value_.previewImage)
    writer.name("adultType")
    eanMainAdapter.toJson(writer, value_.adultType)
    writer.name("department")
    departmentAdapter.toJson(writer, value_.department)
    writer.name("promoId")
    eanMainAdapter.toJson(writer, value_.promoId)
    writer.endObject()
  }
}
