/*
 * Maps CheckoutResponse to and from a JSON object of ten keys, with one nested adapter per field.
 * The nested adapters are fetched once from the Moshi instance in the constructor and reused on
 * every call, so that instance must already be able to build them. fromJson puts each value into a
 * nullable local and builds the object after the loop. Only summary and chip_information are
 * required; the other eight keys may be null or absent. toJson writes all ten keys in a fixed
 * order.
 */
package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.data.model.NonReplaceableData
import ru.sylavan.app.data.model.response.BrataVex
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CheckoutResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutResponse>() {
  /**
   * Order matters: selectName returns a key's index in this list, and the when branches use the
   * same indices 0 to 9, so adding or reordering a key means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recipient", "timeslot", "replacement", "payment", "summary",
      "chip_information", "receipt_informer", "basket_diff", "bonuses_consume",
      "non_replaceability")

  private val nullableRecipientResponseAdapter: JsonAdapter<RecipientResponse?> =
      moshi.adapter(RecipientResponse::class.java, emptySet(), "recipient")

  private val nullableSelectedTimeSlotResponseAdapter: JsonAdapter<SelectedTimeSlotResponse?> =
      moshi.adapter(SelectedTimeSlotResponse::class.java, emptySet(), "timeslot")

  private val nullableReplacementResponseAdapter: JsonAdapter<ReplacementResponse?> =
      moshi.adapter(ReplacementResponse::class.java, emptySet(), "replacement")

  private val nullablePaymentMethodResponseAdapter: JsonAdapter<PaymentMethodResponse?> =
      moshi.adapter(PaymentMethodResponse::class.java, emptySet(), "payment")

  private val summaryResponseAdapter: JsonAdapter<SummaryResponse> =
      moshi.adapter(SummaryResponse::class.java, emptySet(), "summary")

  /**
   * Types.newParameterizedType builds the List<ChipsResponse> type, so Moshi supplies a collection
   * adapter that reads each element with the ChipsResponse adapter.
   */
  private val listOfChipsResponseAdapter: JsonAdapter<List<ChipsResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChipsResponse::class.java), emptySet(),
      "chipInformation")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "receiptInformer")

  /**
   * The JSON key basket_diff is read into the property brataVex; the names differ only here, in
   * fromJson and in toJson.
   */
  private val nullableListOfBrataVexAdapter: JsonAdapter<List<BrataVex>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BrataVex::class.java), emptySet(),
      "brataVex")

  private val nullableBonusesConsumeAdapter: JsonAdapter<BonusesConsume?> =
      moshi.adapter(BonusesConsume::class.java, emptySet(), "bonusesConsume")

  private val nullableNonReplaceableDataAdapter: JsonAdapter<NonReplaceableData?> =
      moshi.adapter(NonReplaceableData::class.java, emptySet(), "nonReplaceableData")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CheckoutResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CheckoutResponse {
    var recipient: RecipientResponse? = null
    var timeslot: SelectedTimeSlotResponse? = null
    var replacement: ReplacementResponse? = null
    var payment: PaymentMethodResponse? = null
    // summary and chipInformation start as nullable locals so that a missing key can be detected
    // after the loop.
    var summary: SummaryResponse? = null
    var chipInformation: List<ChipsResponse>? = null
    var receiptInformer: String? = null
    var brataVex: List<BrataVex>? = null
    var bonusesConsume: BonusesConsume? = null
    var nonReplaceableData: NonReplaceableData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> recipient = nullableRecipientResponseAdapter.fromJson(reader)
        1 -> timeslot = nullableSelectedTimeSlotResponseAdapter.fromJson(reader)
        2 -> replacement = nullableReplacementResponseAdapter.fromJson(reader)
        3 -> payment = nullablePaymentMethodResponseAdapter.fromJson(reader)
        // A literal null for summary or chip_information is rejected at once, whereas the nullable
        // keys simply store it.
        4 -> summary = summaryResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("summary", "summary", reader)
        5 -> chipInformation = listOfChipsResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("chipInformation", "chip_information", reader)
        6 -> receiptInformer = nullableStringAdapter.fromJson(reader)
        7 -> brataVex = nullableListOfBrataVexAdapter.fromJson(reader)
        8 -> bonusesConsume = nullableBonusesConsumeAdapter.fromJson(reader)
        // A repeated key overwrites the earlier value; for the nullable fields a later null even
        // clears a previously read object.
        9 -> nonReplaceableData = nullableNonReplaceableDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"summary":{...},"chip_information":[]} gives an empty chip list and eight null
    // fields; leaving out chip_information instead throws missingProperty.
    return CheckoutResponse(
        recipient = recipient,
        timeslot = timeslot,
        replacement = replacement,
        payment = payment,
        summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
        chipInformation = chipInformation ?: throw Util.missingProperty("chipInformation",
            "chip_information", reader),
        receiptInformer = receiptInformer,
        brataVex = brataVex,
        bonusesConsume = bonusesConsume,
        nonReplaceableData = nonReplaceableData
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckoutResponse?): Unit {
    if (value_ == null) {
      // Callers that need nulls wrap this adapter with nullSafe(), which writes a JSON null before
      // this check is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recipient")
    nullableRecipientResponseAdapter.toJson(writer, value_.recipient)
    writer.name("timeslot")
    nullableSelectedTimeSlotResponseAdapter.toJson(writer, value_.timeslot)
    writer.name("replacement")
    nullableReplacementResponseAdapter.toJson(writer, value_.replacement)
    writer.name("payment")
    nullablePaymentMethodResponseAdapter.toJson(writer, value_.payment)
    writer.name("summary")
    summaryResponseAdapter.toJson(writer, value_.summary)
    writer.name("chip_information")
    listOfChipsResponseAdapter.toJson(writer, value_.chipInformation)
    writer.name("receipt_informer")
    // Null values go through nullValue, so whether their keys appear in the output depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.receiptInformer)
    writer.name("basket_diff")
    nullableListOfBrataVexAdapter.toJson(writer, value_.brataVex)
    writer.name("bonuses_consume")
    nullableBonusesConsumeAdapter.toJson(writer, value_.bonusesConsume)
    writer.name("non_replaceability")
    nullableNonReplaceableDataAdapter.toJson(writer, value_.nonReplaceableData)
    writer.endObject()
  }
}
