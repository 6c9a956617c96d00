/*
 * Converts CreateOrderResponse to and from JSON. fromJson reads the four fields in any order,
 * skips unknown names, and builds the object directly without a mask because no parameter declares
 * a default. The three required fields fail in two different ways. An explicit null throws
 * unexpectedNull during the loop, while an absent key throws missingProperty after endObject.
 * toJson writes all four names in a fixed order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

internal class CreateOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateOrderResponse>() {
  private val options = JsonReader.Options.of("order_id", "order_number", "changeable_to",
      "banner_tape")
  /**
   * One string adapter serves both order_id and order_number.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "orderId")
  /**
   * LocalDateTime is read with whatever adapter the Moshi instance provides for that type.
   */
  private val localDateTimeAdapter = moshi.adapter<LocalDateTime>(LocalDateTime::class.java,
      emptySet(), "changeableTo")
  private val bannerTapeAdapter = moshi.adapter<CategoryBannerTapeResponse>(
      CategoryBannerTapeResponse::class.java, emptySet(), "bannerTape")

  override fun fromJson(reader: JsonReader): CreateOrderResponse {
    var orderId: String? = null
    var orderNumber: String? = null
    var changeableTo: LocalDateTime? = null
    var bannerTape: CategoryBannerTapeResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Rejects JSON null at once, naming both the Kotlin property and the JSON key in the
        // error.
        0 -> orderId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("orderId", "order_id", reader)
        1 -> orderNumber = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("orderNumber", "order_number", reader)
        2 -> changeableTo = localDateTimeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("changeableTo", "changeable_to", reader)
        // banner_tape may be null or absent; either way bannerTape stays null with no error.
        3 -> bannerTape = bannerTapeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field is checked here in order, so with both order_id and changeable_to
    // missing, the exception names orderId.
    return CreateOrderResponse(
        orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
        orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "order_number",
        reader),
        changeableTo = changeableTo ?: throw Util.missingProperty("changeableTo", "changeable_to",
        reader),
        bannerTape = bannerTape
    )
  }

  /**
   * Throws on a null value; nullable writing needs nullSafe() around this adapter.
   */
  override fun toJson(writer: JsonWriter, value: CreateOrderResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_id")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("order_number")
    stringAdapter.toJson(writer, value.orderNumber)
    writer.name("changeable_to")
    localDateTimeAdapter.toJson(writer, value.changeableTo)
    writer.name("banner_tape")
    // banner_tape is written even when bannerTape is null, by passing null to its adapter.
    bannerTapeAdapter.toJson(writer, value.bannerTape)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CreateOrderResponse)"
}
