/*
 * Holds one product as it arrives in JSON, turns it into a LocalProduct for the rest of the app,
 * and moves it between Android components through a hand-written Parcel format. Moshi builds
 * instances from JSON through the generated adapter. The Creator class and writeToParcel form a
 * pair that must read and write fields in the same order and with the same presence flags. A field
 * added to the constructor has to go in at the same position in both, or every later field is read
 * from the wrong bytes.
 */
package ru.sylavan.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity

/**
 * The defaults for basketStep, orderMinVolume, priceRepresentation and isAdult apply only when the
 * JSON key is absent. An explicit null in the JSON still gives null, which is why localProduct
 * repeats the 1.0 fallbacks.
 */
@JsonClass(generateAdapter = true)
data class ProductPreview(
        @Json(name = "id")
        val id: String,
        @Json(name = "preview_image")
        val previewImage: String?,
        @Json(name = "name")
        val name: String,
        @Json(name = "name_required")
        val nameRequired: String?,
        @Json(name = "price")
        val tariffingPrice: Int?,
        @Json(name = "cost")
        val regularPrice: Int?,
        @Json(name = "unit_price_text")
        val tariffingUom: String?,
        @Json(name = "basket_step")
        val basketStep: Double? = 1.0,
        @Json(name = "quantity_max")
        val quantityMax: Double?,
        @Json(name = "quantity")
        val quantity: Double?,
        @Json(name = "promotions")
        val promotions: List<PromotionEntity>?,
        @Json(name = "unit_basket_text")
        val unitBasketText: String?,
        @Json(name = "basket_min_volume")
        val orderMinVolume: Double? = 1.0,
        @Json(name = "price_representation")
        val priceRepresentation: PriceRepresentation? = null,
        @Json(name = "is_adult")
        override val isAdult: Boolean? = false
) : IsAdultSpecified, Parcelable {

    class Creator : Parcelable.Creator<ProductPreview> {
        /**
         * Reads fields in the order writeToParcel writes them. Strings come back directly, because
         * writeString can store null. Each nullable number, list or object is preceded by an int
         * flag, where 0 means null and anything else means a value follows. A null read for id or
         * name throws.
         */
        override fun createFromParcel(parcel: Parcel) = ProductPreview(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else mutableListOf<PromotionEntity>().apply {
                    // The count written before the entries decides how many PromotionEntity
                    // objects are read back, so an empty list round-trips as flag 1 with size 0.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcelableCreator<PromotionEntity>().createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcelableCreator<PriceRepresentation>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductPreview>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductPreview> = Creator()
    }

    /**
     * Builds a new LocalProduct on each access. The price is divided by 100, so tariffingPrice
     * 12990 becomes orderPrice 129.9, and a missing price becomes 0.0. A missing basket step or
     * minimum volume falls back to 1.0, and a missing quantity to 0.0.
     */
    val localProduct: LocalProduct
        get() {
            return LocalProduct(
                    id = this.id,
                    basketStep = basketStep ?: 1.0,
                    orderPrice = tariffingPrice?.toDouble()?.div(100) ?: 0.0,
                    specialPriceColor = null,
                    availability = true,
                    activeText = null,
                    perUnitText = tariffingUom,
                    imagePreview = previewImage,
                    nameOptional = name,
                    department = null,
                    maxQuantity = quantityMax,
                    quantity = quantity ?: 0.0,
                    nameRequired = nameRequired,
                    unitBasketText = this.unitBasketText,
                    orderMinVolume = this.orderMinVolume ?: 1.0,
                    promotionDescription = null,
                    isAdult = isAdult)
        }

    override fun describeContents(): Int = 0

    /**
     * Writes in the order createFromParcel reads, and passes flags on to the nested promotion and
     * price objects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(previewImage)
        parcel.writeString(name)
        parcel.writeString(nameRequired)
        if (tariffingPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tariffingPrice)
        }
        if (regularPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(regularPrice)
        }
        parcel.writeString(tariffingUom)
        if (basketStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(basketStep)
        }
        if (quantityMax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(quantityMax)
        }
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(quantity)
        }
        if (promotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promotions.size)
            for (entity in promotions) {
                entity.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(unitBasketText)
        if (orderMinVolume == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(orderMinVolume)
        }
        if (priceRepresentation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceRepresentation.writeToParcel(parcel, flags)
        }
        // isAdult takes two ints: the presence flag, then 1 for true or 0 for false.
        if (isAdult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAdult) 1 else 0)
        }
    }
}

/**
 * Two previews count as the same product when their ids match, whatever their price, quantity or
 * other fields.
 */
fun ProductPreview.isSame(other: ProductPreview): Boolean = id == other.id
