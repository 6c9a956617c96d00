/*
 * Converts BrataVex to and from JSON. fromJson reads the keys in any order into locals and tracks
 * only products in the mask. After the loop it enforces the required string, then builds the
 * object through the primary constructor or a cached reflective constructor that supplies the
 * default for an absent products.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

/**
 * Moshi adapter for BrataVex; diff_group_name is required and products has a default.
 */
class BrataVexJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrataVex>() {
    private val options: Options = Options.of("diff_group_name", "products")
    /**
     * The result of this adapter is still checked for null right after each read, so a JSON null
     * cannot reach the non-null property.
     */
    private val diffGroupNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "diffGroupName")
    private val productsAdapter: JsonAdapter<List<ProductEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ProductEntity::class.java), emptySet(), "products")

    @Volatile
    private var constructorRef: Constructor<BrataVex>? = null



    override fun fromJson(reader: JsonReader): BrataVex  {
        var diffGroupName: String? = null
        var products: List<ProductEntity>? = null
        // Bit 1 (value 2) stays set while products is absent. Reading it gives -1 and 0xfffffffd =
        // -3; bit 0 is never cleared because diffGroupName has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    diffGroupName = this.diffGroupNameAdapter.fromJson(reader)
                    // A JSON null for diff_group_name fails here with unexpectedNull, which names
                    // both the Kotlin property and the JSON key.
                    if (diffGroupName == null) {
                        throw Util.unexpectedNull("diffGroupName",
                            "diff_group_name",
                            reader)
                    }
                }
                1 -> {
                    products = this.productsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -3 means products appeared, so both values go to the primary constructor. A
        // value of -1 means it was absent, and the synthetic constructor's mask asks for its
        // default. Both branches reject a missing diff_group_name with missingProperty.
        if (mask0 == -3) {
            if (diffGroupName == null) {
                throw Util.missingProperty("diffGroupName", "diff_group_name", reader)
            } else {
                return BrataVex(diffGroupName, products)
            }
        } else {
            // The signature is (String, List, Int mask, DefaultConstructorMarker). It is looked up
            // on first need and cached in the @Volatile field.
            val localConstructor = this.constructorRef ?: BrataVex::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            var localResult = diffGroupName
            if (diffGroupName == null) {
                throw Util.missingProperty("diffGroupName", "diff_group_name", reader)
            } else {
                return localConstructor.newInstance(localResult, products, mask0, null)
            }
        }
    }

    /**
     * Writes both keys every time, in options order. A null BrataVex is refused unless the adapter
     * is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BrataVex?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("diff_group_name")
            this.diffGroupNameAdapter.toJson(writer, value_.diffGroupName)
            writer.name("products")
            this.productsAdapter.toJson(writer, value_.products)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BrataVex)"
    }
}
