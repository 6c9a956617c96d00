/*
 * Converts OnlineOrderProductDepartmentsResponse to and from a JSON object for Moshi. fromJson
 * reads the two keys into nullable locals through list adapters and builds the object after
 * endObject, rejecting a list that is null or absent. toJson writes groups, then
 * products_modified.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OnlineOrderProductDepartmentsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<OnlineOrderProductDepartmentsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("groups", "products_modified")

    /**
     * Types.newParameterizedType keeps the element type, so each array entry is read with the
     * adapter for OnlineOrderGroupResponse.
     */
    private val groupsAdapter: JsonAdapter<List<OnlineOrderGroupResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OnlineOrderGroupResponse::class.java),
        emptySet(), "groups")

    private val productsModifiedAdapter: JsonAdapter<List<ProductsModifiedResponse>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, ProductsModifiedResponse::class.java), emptySet(),
        "productsModified")

    /**
     * Capacity 59 is the exact length: 21 for the prefix, 37 for the class name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(59) {
            append("GeneratedJsonAdapter(").append("OnlineOrderProductDepartmentsResponse")
                    .append(')')
        }

    override fun fromJson(reader: JsonReader): OnlineOrderProductDepartmentsResponse {
        var groups: List<OnlineOrderGroupResponse>? = null
        var productsModified: List<ProductsModifiedResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here, while an empty array [] is accepted and gives an
                // empty list.
                0 -> groups = groupsAdapter.fromJson(reader)
                        ?: throw unexpectedNull("groups", "groups", reader)
                1 -> productsModified = productsModifiedAdapter.fromJson(reader)
                        ?: throw unexpectedNull("productsModified", "products_modified", reader)
            }
        }
        reader.endObject()
        // Both lists are required: {"groups":[]} alone throws missingProperty for
        // products_modified.
        return OnlineOrderProductDepartmentsResponse(
            groups = groups ?: throw missingProperty("groups", "groups", reader),
            productsModified = productsModified ?:
                    throw missingProperty("productsModified", "products_modified", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OnlineOrderProductDepartmentsResponse?) {
        // Null top-level values are refused; wrapping with nullSafe() allows them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("groups")
        groupsAdapter.toJson(writer, value_.groups)
        writer.name("products_modified")
        productsModifiedAdapter.toJson(writer, value_.productsModified)
        writer.endObject()
    }
}
