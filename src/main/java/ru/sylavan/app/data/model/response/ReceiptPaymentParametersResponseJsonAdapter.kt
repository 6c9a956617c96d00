/*
 * Reads and writes ReceiptPaymentParametersResponse JSON. fromJson collects each recognized key
 * into a nullable local through one of two Moshi string adapters and skips unknown keys. After the
 * object closes, it checks that both required costs were seen and then builds the response. toJson
 * writes the six keys in a fixed order. The nullable adapter serves the four optional fields and
 * the non-null adapter serves the two costs.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReceiptPaymentParametersResponseJsonAdapter(
   moshi: Moshi
) : JsonAdapter<ReceiptPaymentParametersResponse>() {
   /**
    * Indexes follow this key order and must match the when branches in fromJson.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("product_quantity", "cost_before_discount", "total_discount", "bonuses_redeem", "bonuses_receive", "cost_after_discount")
   /**
    * Shared by the four optional fields: product_quantity, total_discount, bonuses_redeem and
    * bonuses_receive.
    */
   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "productQuantity")
   /**
    * Used only for the two required costs; any null it returns is turned into an error by
    * fromJson.
    */
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "costBeforeDiscount")

   public override fun toString(): String {
      return StringBuilder(54).append("GeneratedJsonAdapter(").append("ReceiptPaymentParametersResponse").append(')').toString()
   }

   public override fun fromJson(reader: JsonReader): ReceiptPaymentParametersResponse? {
      reader.beginObject()
      var productQuantity: String? = null
      var costBeforeDiscount: String? = null
      var totalDiscount: String? = null
      var bonusesRedeem: String? = null
      var bonusesReceive: String? = null
      var costAfterDiscount: String? = null

      while (reader.hasNext()) {
         val index = reader.selectName(options)
         when (index) {
            -1 -> {
               // Keys outside the options table are consumed with their values and ignored.
               reader.skipName()
               reader.skipValue()
            }
            0 -> productQuantity = nullableStringAdapter.fromJson(reader)
            1 -> {
               costBeforeDiscount = stringAdapter.fromJson(reader)
               // A present but null cost_before_discount fails at once, naming both the property
               // and its JSON key.
               if (costBeforeDiscount == null) {
                  throw Util.unexpectedNull("costBeforeDiscount", "cost_before_discount", reader)
               }
            }
            2 -> totalDiscount = nullableStringAdapter.fromJson(reader)
            3 -> bonusesRedeem = nullableStringAdapter.fromJson(reader)
            4 -> bonusesReceive = nullableStringAdapter.fromJson(reader)
            5 -> {
               costAfterDiscount = stringAdapter.fromJson(reader)
               if (costAfterDiscount == null) {
                  throw Util.unexpectedNull("costAfterDiscount", "cost_after_discount", reader)
               }
            }
         }
      }

      reader.endObject()
      // Costs are checked in this order, so when both are missing the error names
      // cost_before_discount; with {"cost_before_discount": "100"} alone, the second branch fails
      // on cost_after_discount.
      if (costBeforeDiscount == null) {
         throw Util.missingProperty("costBeforeDiscount", "cost_before_discount", reader)
      } else if (costAfterDiscount == null) {
         throw Util.missingProperty("costAfterDiscount", "cost_after_discount", reader)
      } else {
         return ReceiptPaymentParametersResponse(productQuantity, costBeforeDiscount, totalDiscount, bonusesRedeem, bonusesReceive, costAfterDiscount)
      }
   }

   public override fun toJson(writer: JsonWriter, value_: ReceiptPaymentParametersResponse?) {
      // Null values are refused; wrap the adapter with nullSafe() to write them.
      if (value_ == null) {
         val message = "value_ was null! Wrap in .nullSafe() to write nullable values."
         throw NullPointerException(message)
      } else {
         writer.beginObject()
         writer.name("product_quantity")
         nullableStringAdapter.toJson(writer, value_.productQuantity)
         writer.name("cost_before_discount")
         stringAdapter.toJson(writer, value_.costBeforeDiscount)
         writer.name("total_discount")
         nullableStringAdapter.toJson(writer, value_.totalDiscount)
         writer.name("bonuses_redeem")
         nullableStringAdapter.toJson(writer, value_.bonusesRedeem)
         writer.name("bonuses_receive")
         nullableStringAdapter.toJson(writer, value_.bonusesReceive)
         writer.name("cost_after_discount")
         stringAdapter.toJson(writer, value_.costAfterDiscount)
         writer.endObject()
      }
   }
}
