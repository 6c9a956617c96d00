/*
 * Converts ProductPreview to and from JSON with Moshi, mapping each JSON key to one constructor
 * parameter through a fixed options table. fromJson reads keys in any order into local variables
 * and records in a bitmask which of the four defaulted parameters were present. When all four were
 * present, it calls the primary constructor; otherwise it calls Kotlin's synthetic
 * default-argument constructor, so the missing ones get their declared defaults. toJson writes
 * every property under its key in a fixed order, and the delegate adapters are resolved once from
 * the Moshi instance passed in.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import java.lang.reflect.Constructor

class ProductPreviewJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPreview>() {
  /**
   * The position of each name is the index selectName returns and also the bit fromJson clears in
   * mask0, so the order must match the constructor parameters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "preview_image", "name",
      "name_required", "price", "cost", "unit_price_text", "basket_step", "quantity_max",
      "quantity", "promotions", "unit_basket_text", "basket_min_volume", "price_representation",
      "is_adult")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "previewImage")

  private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "tariffingPrice")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "basketStep")

  private val promotionsAdapter: JsonAdapter<List<PromotionEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromotionEntity::class.java),
      emptySet(), "promotions")

  private val priceRepresentationAdapter: JsonAdapter<PriceRepresentation?> =
      moshi.adapter(PriceRepresentation::class.java, emptySet(), "priceRepresentation")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAdult")

  @Volatile
  private var constructorRef: Constructor<ProductPreview>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProductPreview)"

  override fun fromJson(reader: JsonReader): ProductPreview {
    var id: String? = null
    var previewImage: String? = null
    var name: String? = null
    var nameRequired: String? = null
    var tariffingPrice: Int? = null
    var regularPrice: Int? = null
    var tariffingUom: String? = null
    var basketStep: Double? = null
    var quantityMax: Double? = null
    var quantity: Double? = null
    var promotions: List<PromotionEntity>? = null
    var unitBasketText: String? = null
    var orderMinVolume: Double? = null
    var priceRepresentation: PriceRepresentation? = null
    var adultFlag: Boolean? = null
    // Every bit starts set, meaning "use the default". A bit is cleared when its parameter's key
    // is read, whether the value is null or not.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id throws here, while an absent id is caught only after the loop, by
        // missingProperty.
        0 ->
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        1 -> previewImage = nullableStringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        3 -> nameRequired = nullableStringAdapter.fromJson(reader)
        4 -> tariffingPrice = nullableIntegerAdapter.fromJson(reader)
        5 -> regularPrice = nullableIntegerAdapter.fromJson(reader)
        6 -> tariffingUom = nullableStringAdapter.fromJson(reader)
        7 -> {
          basketStep = nullableDoubleAdapter.fromJson(reader)
          // Index 7 is basketStep, so bit 0x80 is cleared. Only the four parameters with defaults
          // touch the mask, because the rest have nothing to fall back on.
          mask0 = mask0 and (0x80.inv())
        }

        8 -> quantityMax = nullableDoubleAdapter.fromJson(reader)
        9 -> quantity = nullableDoubleAdapter.fromJson(reader)
        10 -> promotions = promotionsAdapter.fromJson(reader)
        11 -> unitBasketText = nullableStringAdapter.fromJson(reader)
        12 -> {
          orderMinVolume = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (0x1000.inv())
        }

        13 -> {
          priceRepresentation = priceRepresentationAdapter.fromJson(reader)
          mask0 = mask0 and (0x2000.inv())
        }

        14 -> {
          adultFlag = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x4000.inv())
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFF8F7F is -1 with bits 0x80, 0x1000, 0x2000 and 0x4000 cleared. That means all four
    // defaulted keys were present, so no defaults are needed and the constructor is called without
    // reflection.
    if (mask0 == 0xFFFF8F7F.toInt()) {
      return ProductPreview(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          previewImage = previewImage,
          name = name ?: throw Util.missingProperty("name", "name", reader),
          nameRequired = nameRequired,
          tariffingPrice = tariffingPrice,
          regularPrice = regularPrice,
          tariffingUom = tariffingUom,
          basketStep = basketStep,
          quantityMax = quantityMax,
          quantity = quantity,
          promotions = promotions,
          unitBasketText = unitBasketText,
          orderMinVolume = orderMinVolume,
          priceRepresentation = priceRepresentation,
          isAdult = adultFlag
      )
    } else {
      // Reached when at least one defaulted key was missing. For example, JSON without basket_step
      // but with the other three leaves mask0 at 0xFFFF8FFF, and its set bit 0x80 makes the
      // constructor use basketStep = 1.0.
      var localConstructor: Constructor<ProductPreview>? = constructorRef
      if (localConstructor == null) {
        // The parameter list is the fifteen constructor types followed by the int mask and the
        // DefaultConstructorMarker, matching the signature Kotlin generates for a constructor with
        // default arguments. A type out of order here makes the lookup fail.
        localConstructor = ProductPreview::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, Double::class.javaObjectType,
            Double::class.javaObjectType, Double::class.javaObjectType, List::class.java,
            String::class.java, Double::class.javaObjectType, PriceRepresentation::class.java,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The marker argument is always null, because only its presence in the signature matters. id
      // and name are checked again here, since they have no default.
      return localConstructor.newInstance(
          /* id = */ id ?: throw Util.missingProperty("id", "id", reader),
          /* previewImage = */ previewImage,
          /* name = */ name ?: throw Util.missingProperty("name", "name", reader),
          /* nameRequired = */ nameRequired,
          /* tariffingPrice = */ tariffingPrice,
          /* regularPrice = */ regularPrice,
          /* tariffingUom = */ tariffingUom,
          /* basketStep = */ basketStep,
          /* quantityMax = */ quantityMax,
          /* quantity = */ quantity,
          /* promotions = */ promotions,
          /* unitBasketText = */ unitBasketText,
          /* orderMinVolume = */ orderMinVolume,
          /* priceRepresentation = */ priceRepresentation,
          /* isAdult = */ adultFlag,
          /* mask0 = */ mask0,
          /* DefaultConstructorMarker = */ null
      )
    }
  }

  /**
   * A null value is rejected instead of being written as JSON null. Null properties are passed to
   * the nullable adapters, and whether they appear as null keys depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ProductPreview?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("preview_image")
    nullableStringAdapter.toJson(writer, value.previewImage)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("name_required")
    nullableStringAdapter.toJson(writer, value.nameRequired)
    writer.name("price")
    nullableIntegerAdapter.toJson(writer, value.tariffingPrice)
    writer.name("cost")
    nullableIntegerAdapter.toJson(writer, value.regularPrice)
    writer.name("unit_price_text")
    nullableStringAdapter.toJson(writer, value.tariffingUom)
    writer.name("basket_step")
    nullableDoubleAdapter.toJson(writer, value.basketStep)
    writer.name("quantity_max")
    nullableDoubleAdapter.toJson(writer, value.quantityMax)
    writer.name("quantity")
    nullableDoubleAdapter.toJson(writer, value.quantity)
    writer.name("promotions")
    promotionsAdapter.toJson(writer, value.promotions)
    writer.name("unit_basket_text")
    nullableStringAdapter.toJson(writer, value.unitBasketText)
    writer.name("basket_min_volume")
    nullableDoubleAdapter.toJson(writer, value.orderMinVolume)
    writer.name("price_representation")
    priceRepresentationAdapter.toJson(writer, value.priceRepresentation)
    writer.name("is_adult")
    nullableBooleanAdapter.toJson(writer, value.isAdult)
    writer.endObject()
  }
}
