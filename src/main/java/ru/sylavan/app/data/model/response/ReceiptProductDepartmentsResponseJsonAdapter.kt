/*
 * Maps JSON objects with name and product_list keys to ReceiptProductDepartmentsResponse and back.
 * Each product element is decoded by the adapter Moshi supplies for
 * OnlineOrderProductListResponse, found through the parameterized List type. Unknown keys are
 * skipped, name may be missing or null, and product_list must be present and non-null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReceiptProductDepartmentsResponseJsonAdapter(
   moshi: Moshi
) : JsonAdapter<ReceiptProductDepartmentsResponse>() {
   private val options: JsonReader.Options = JsonReader.Options.of("name", "product_list")
   private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
   /**
    * Built from a parameterized List type so that Moshi resolves the element adapter; the list
    * itself is treated as non-null.
    */
   private val productListAdapter: JsonAdapter<List<OnlineOrderProductListResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, OnlineOrderProductListResponse::class.java), emptySet(), "productListResponse")

   public override fun toString(): String {
      return StringBuilder(55).append("GeneratedJsonAdapter(").append("ReceiptProductDepartmentsResponse").append(')').toString()
   }

   public override fun fromJson(reader: JsonReader): ReceiptProductDepartmentsResponse? {
      reader.beginObject()
      var name: String? = null
      var productListResponse: List<OnlineOrderProductListResponse>? = null

      while (reader.hasNext()) {
         val index = reader.selectName(options)
         when (index) {
            -1 -> {
               // Skipping both the name and its value keeps the reader positioned on the next key.
               reader.skipName()
               reader.skipValue()
            }
            0 -> name = stringAdapter.fromJson(reader)
            1 -> {
               productListResponse = productListAdapter.fromJson(reader)
               // A JSON null list fails here, while an empty array [] passes and yields an empty
               // list.
               if (productListResponse == null) {
                  throw Util.unexpectedNull("productListResponse", "product_list", reader)
               }
            }
         }
      }

      reader.endObject()
      // Reached when product_list never appeared, for example with {"name": "Dairy"}.
      if (productListResponse == null) {
         throw Util.missingProperty("productListResponse", "product_list", reader)
      } else {
         return ReceiptProductDepartmentsResponse(name, productListResponse)
      }
   }

   public override fun toJson(writer: JsonWriter, value_: ReceiptProductDepartmentsResponse?) {
      // Null values are refused unless the adapter is wrapped with nullSafe().
      if (value_ == null) {
         val message = "value_ was null! Wrap in .nullSafe() to write nullable values."
         throw NullPointerException(message)
      } else {
         writer.beginObject()
         writer.name("name")
         stringAdapter.toJson(writer, value_.name)
         writer.name("product_list")
         productListAdapter.toJson(writer, value_.productListResponse)
         writer.endObject()
      }
   }
}
