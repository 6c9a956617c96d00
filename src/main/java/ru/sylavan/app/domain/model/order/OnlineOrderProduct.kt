/*
 * Models one product line of an online order and converts it into a LocalProduct. It also parcels
 * itself by hand. writeToParcel and createFromParcel must walk the fields in the same order. Each
 * nullable field is preceded by an int marker (0 means null, 1 means a value follows). Lists are
 * written as marker, size, then each element through that element's own writeToParcel.
 */
package ru.sylavan.app.domain.model.order

import android.os.Parcel
import android.os.Parcelable

import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.LocalProduct
import kotlinx.parcelize.parcelableCreator

data class OnlineOrderProduct(
    val id: String,
    val eanCode: String?,
    val articleVendorCode: String?,
    val url: String?,
    val nameCut: String?,
    val nameUncut: String?,
    val nameReceipt: String?,
    val productQuantity: String?,
    val productQuantityNumber: Double?,
    val paymentAmount: Int?,
    val paymentAmountDiscount: Int?,
    val discountFlag: Boolean?,
    var favoriteFlag: Boolean?,
    var indexNumber: Int?,
    val discountData: List<DiscountData>?,
    val bonuses: List<OnlineOrderPromoList>?,
    val priceRepresentation: PriceRepresentation?,
    override val isAdult: Boolean,
) : Parcelable, IsAdultSpecified {

    /**
     * Most LocalProduct arguments are positional, so they depend on LocalProduct's parameter
     * order. Example: paymentAmountDiscount 15990 becomes orderPrice 15990.0.
     */
    fun toLocalProduct() = LocalProduct(
        id = id,
        null,
        orderPrice = paymentAmountDiscount?.toDouble(),
        null,
        priceTotal = null,
        availability = true,
        null,
        perUnitText = productQuantity?.replaceBefore(' ', ""),
        imagePreview = url,
        nameOptional = "$nameCut $nameUncut",
        null,
        null,
        // 1.0 when productQuantity is missing or holds no number
        quantity = productQuantity?.let {
            // Takes the text before the first space: "0.5 kg" gives 0.5, and "3" (no space) gives
            // 3.0.
            it.substringBefore(' ').toDoubleOrNull()
        } ?: 1.0,
        false,
        0L,
        0L,
        nameRequired = nameReceipt,
        null,
        null,
        costTotal = null,
        null,
        null,
        null,
        false,
        null,
        null,
        null,
        null,
        null,
        orderMinVolume = 1.0,
        promotionDescription = null,
        isAdult = isAdult,
    )

    /**
     * Appends the labels and values in declaration order, with null fields printed as null.
     */
    override fun toString(): String = buildString {
        append(
            "OnlineOrderProduct(id=",
            id,
            ", eanCode=",
            eanCode,
            ", articleVendorCode=",
            articleVendorCode,
            ", url=",
            url,
            ", nameCut=",
            nameCut,
            ", nameUncut=",
            nameUncut,
            ", nameReceipt=",
            nameReceipt,
            ", productQuantity=",
            productQuantity,
            ", productQuantityNumber=",
            productQuantityNumber,
            ", paymentAmount=",
            paymentAmount,
            ", paymentAmountDiscount=",
            paymentAmountDiscount,
            ", discountFlag=",
            discountFlag,
            ", favoriteFlag=",
            favoriteFlag,
            ", indexNumber=",
            indexNumber,
            ", discountData=",
            discountData,
            ", bonuses=",
            bonuses,
            ", priceRepresentation=",
            priceRepresentation,
            ", isAdult=",
            isAdult,
            ")"
        )
    }

    /**
     * 0 means no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write step has a matching read step in createFromParcel. Reordering or adding a field
     * on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(eanCode)
        parcel.writeString(articleVendorCode)
        parcel.writeString(url)
        parcel.writeString(nameCut)
        parcel.writeString(nameUncut)
        parcel.writeString(nameReceipt)
        parcel.writeString(productQuantity)
        // Example: 2.5 is written as 1 then 2.5, and null is written as 0 alone. The reader
        // consumes no value after a 0 marker.
        if (productQuantityNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(productQuantityNumber)
        }
        if (paymentAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentAmount)
        }
        if (paymentAmountDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentAmountDiscount)
        }
        // A Boolean becomes a marker plus 1/0, so false is written as 1, 0 and null as 0.
        if (discountFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (discountFlag) 1 else 0)
        }
        // favoriteFlag is a var and cannot be smart-cast, hence `== true` here and `!!` for
        // indexNumber below.
        if (favoriteFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (favoriteFlag == true) 1 else 0)
        }
        if (indexNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(indexNumber!!)
        }
        // Example: two entries are written as 1, 2, then both elements. An empty list is written
        // as 1, 0 and reads back empty, not null.
        if (discountData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountData.size)
            discountData.forEach {
                it.writeToParcel(
                    parcel,
                    flags
                )
            }
        }
        if (bonuses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bonuses.size)
            bonuses.forEach {
                it.writeToParcel(
                    parcel,
                    flags
                )
            }
        }
        // Read back through parcelableCreator, which looks up PriceRepresentation's CREATOR.
        if (priceRepresentation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceRepresentation.writeToParcel(parcel, flags)
        }
        // isAdult is non-null, so it is written without a marker as the last value.
        parcel.writeInt(if (isAdult) 1 else 0)
    }

    /**
     * The companion is named CREATOR so that Android finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<OnlineOrderProduct> {
        override fun createFromParcel(parcel: Parcel): OnlineOrderProduct {
            // writeToParcel always writes the non-null id here. A parcel holding null at this
            // position makes `!!` throw.
            val id = parcel.readString()!!
            val eanCode = parcel.readString()
            val articleVendorCode = parcel.readString()
            val url = parcel.readString()
            val nameCut = parcel.readString()
            val nameUncut = parcel.readString()
            val nameReceipt = parcel.readString()
            val productQuantity = parcel.readString()
            // When the marker is 0, the value is not read, matching the writer, which skipped it.
            val productQuantityNumber = if (parcel.readInt() == 0)
                null
            else parcel.readDouble()
            val paymentAmount = if (parcel.readInt() == 0)
                null
            else parcel.readInt()
            val paymentAmountDiscount = if (parcel.readInt() == 0)
                null
            else parcel.readInt()
            val discountFlag = if (parcel.readInt() == 0)
                null
            else parcel.readInt() != 0
            val favoriteFlag = if (parcel.readInt() == 0)
                null
            else parcel.readInt() != 0
            val indexNumber = if (parcel.readInt() == 0)
                null
            else parcel.readInt()
            // Reads the size, then builds exactly that many elements, consuming them in written
            // order.
            val discountData = if (parcel.readInt() == 0)
                null
            else buildList<DiscountData> {
                repeat(parcel.readInt()) {
                    add(
                        DiscountData
                            .CREATOR.createFromParcel(
                                parcel
                            )
                    )
                }
            }
            val bonuses = if (parcel.readInt() == 0)
                null
            else buildList<OnlineOrderPromoList> {
                repeat(parcel.readInt()) {
                    add(
                        OnlineOrderPromoList.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
            }
            val priceRepresentation = if (parcel.readInt() == 0)
                null
            else parcelableCreator<PriceRepresentation>().createFromParcel(parcel)
            val isAdult = parcel.readInt() != 0
            return OnlineOrderProduct(
                id = id,
                eanCode = eanCode,
                articleVendorCode = articleVendorCode,
                url = url,
                nameCut = nameCut,
                nameUncut = nameUncut,
                nameReceipt = nameReceipt,
                productQuantity = productQuantity,
                productQuantityNumber = productQuantityNumber,
                paymentAmount = paymentAmount,
                paymentAmountDiscount = paymentAmountDiscount,
                discountFlag = discountFlag,
                favoriteFlag = favoriteFlag,
                indexNumber = indexNumber,
                discountData = discountData,
                bonuses = bonuses,
                priceRepresentation = priceRepresentation,
                isAdult = isAdult
            )
        }

        /**
         * Returns an array with every slot null.
         */
        override fun newArray(size: Int): Array<OnlineOrderProduct?> {
            return arrayOfNulls(size)
        }
    }
}
