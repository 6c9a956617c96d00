/*
 * Converts BonusesConsume to and from a JSON object with four keys, of which only availability is
 * required. fromJson matches each key by its position in the options list, stores the value in a
 * local variable, and builds the object only after the closing brace, so the required-field check
 * sees the whole object. toJson writes the four keys in a fixed order.
 */
package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.data.datasource.api.adapter.IntToCheckoutBonusesAvailability
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class BonusesConsumeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BonusesConsume>() {
  private val options: JsonReader.Options = JsonReader.Options.of("availability", "balance", "max_quantity",
      "submitted_quantity")

  /**
   * The IntToCheckoutBonusesAvailability qualifier makes Moshi use the adapter registered for that
   * annotation rather than the plain one for the type.
   */
  private val availabilityAdapter: JsonAdapter<CheckoutBonusesAvailability> =
      moshi.adapter(CheckoutBonusesAvailability::class.java,
      setOf(IntToCheckoutBonusesAvailability()), "availability")

  /**
   * One adapter serves balance, maxQuantity and submittedQuantity, since all three are nullable
   * Double.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.java, emptySet(),
      "balance")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BonusesConsume").append(')') }

  public override fun fromJson(reader: JsonReader): BonusesConsume {
    var availability: CheckoutBonusesAvailability? = null
    var balance: Double? = null
    var maxQuantity: Double? = null
    var submittedQuantity: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> availability = availabilityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("availability", "availability", reader)
        // A JSON null and an absent key both leave balance null, so callers cannot tell them
        // apart; the same holds for the next two keys.
        1 -> balance = doubleAdapter.fromJson(reader)
        2 -> maxQuantity = doubleAdapter.fromJson(reader)
        3 -> submittedQuantity = doubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BonusesConsume(
        availability = availability ?: throw Util.missingProperty("availability", "availability",
            reader),
        balance = balance,
        maxQuantity = maxQuantity,
        submittedQuantity = submittedQuantity
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BonusesConsume?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availability")
    availabilityAdapter.toJson(writer, value_.availability)
    writer.name("balance")
    // Null doubles go through nullValue, which the writer drops together with the name unless
    // serializeNulls is on.
    doubleAdapter.toJson(writer, value_.balance)
    writer.name("max_quantity")
    doubleAdapter.toJson(writer, value_.maxQuantity)
    writer.name("submitted_quantity")
    doubleAdapter.toJson(writer, value_.submittedQuantity)
    writer.endObject()
  }
}
