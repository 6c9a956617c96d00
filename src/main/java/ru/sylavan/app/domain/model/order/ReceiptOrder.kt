/*
 * Carries one purchase receipt across Android Parcel boundaries by writing and reading its parts
 * by hand in a fixed order. writeToParcel emits the purchase data, then the payment parameters,
 * then a counted department list, then three nullable lists and a nullable banner. Each nullable
 * part is led by an int marker, where 0 means null and 1 means present, and lists also carry a
 * count. CREATOR.createFromParcel reads the same sequence back. Adding, removing or reordering a
 * field therefore means changing both sides together, or every later read lands on the wrong
 * bytes.
 */
package ru.sylavan.app.domain.model.order

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class ReceiptOrder(
    val purchaseData: ReceiptPurchaseData,
    val paymentParameters: OnlineOrderParameters,
    val productDepartments: List<OrderProductDepartments>,
    val buyList: List<ReceiptBuyList>?,
    val discountData: List<ReceiptBuyList>?,
    val bonuses: List<ReceiptBonuses>?,
    val smartBanner: ReceiptOrderSmartBanner?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptOrder> = object : Parcelable.Creator<ReceiptOrder> {
            override fun createFromParcel(parcel: Parcel): ReceiptOrder {

                // The nested creators consume the parcel in exactly the order writeToParcel
                // produced it, and the purchase data carries its own internal refund marker.
                val purchaseData = ReceiptPurchaseData.CREATOR.createFromParcel(parcel)
                val paymentParameters = parcelableCreator<OnlineOrderParameters>().createFromParcel(parcel)

                // productDepartments is non-null and so has no presence marker; the count is read
                // directly, and a count of 0 yields an empty list.
                val size = parcel.readInt()
                val productDepartments = arrayListOf<OrderProductDepartments>()
                for (i in 0 until size) {

                    productDepartments.add(parcelableCreator<OrderProductDepartments>().createFromParcel(parcel))
                }

                var buyList: ArrayList<ReceiptBuyList>? = null

                // For example, a buyList of two items is written as 1, 2, item, item, while a null
                // buyList is a single 0, so the count and items are skipped and buyList stays
                // null. An empty non-null list is written as 1, 0 and reads back empty, so null
                // and empty stay distinct.
                if (parcel.readInt() != 0) {

                    val size = parcel.readInt()
                    buyList = arrayListOf<ReceiptBuyList>()

                    for (i in 0 until size) {

                        buyList.add(parcelableCreator<ReceiptBuyList>().createFromParcel(parcel))
                    }
                }

                var discountData: ArrayList<ReceiptBuyList>? = null

                if (parcel.readInt() != 0) {

                    val size = parcel.readInt()
                    discountData = arrayListOf<ReceiptBuyList>()

                    for (i in 0 until size) {

                        discountData.add(parcelableCreator<ReceiptBuyList>().createFromParcel(parcel))
                    }
                }

                var bonuses: ArrayList<ReceiptBonuses>? = null

                if (parcel.readInt() != 0) {

                    val size = parcel.readInt()
                    bonuses = arrayListOf<ReceiptBonuses>()

                    for (i in 0 until size) {

                        bonuses.add(parcelableCreator<ReceiptBonuses>().createFromParcel(parcel))
                    }
                }

                // The banner has a presence marker but no count, matching the single writeToParcel
                // call on the write side.
                val smartBanner = if (parcel.readInt() != 0) {

                    ReceiptOrderSmartBanner.CREATOR.createFromParcel(parcel)

                } else {

                    null
                }

                return ReceiptOrder(
                    purchaseData,
                    paymentParameters,
                    productDepartments,
                    buyList,
                    discountData,
                    bonuses,
                    smartBanner
                )
            }

            override fun newArray(size: Int): Array<ReceiptOrder?> {

                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {

        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        purchaseData.writeToParcel(parcel, flags)
        paymentParameters.writeToParcel(parcel, flags)
        // The count is written with no marker because this list can never be null, and
        // createFromParcel reads it the same way.
        parcel.writeInt(productDepartments.size)

        for (department in productDepartments) {

            department.writeToParcel(parcel, flags)
        }

        // Marker 0 stands for null and 1 for present; this encoding must match the readInt() != 0
        // checks in createFromParcel.
        if (buyList == null) {

            parcel.writeInt(0)

        } else {

            parcel.writeInt(1)
            parcel.writeInt(buyList.size)

            for (item in buyList) {

                item.writeToParcel(parcel, flags)
            }
        }

        if (discountData == null) {

            parcel.writeInt(0)

        } else {

            parcel.writeInt(1)
            parcel.writeInt(discountData.size)

            for (discount in discountData) {

                discount.writeToParcel(parcel, flags)
            }
        }

        if (bonuses == null) {

            parcel.writeInt(0)

        } else {

            parcel.writeInt(1)
            parcel.writeInt(bonuses.size)

            for (bonus in bonuses) {

                bonus.writeToParcel(parcel, flags)
            }
        }

        // The banner goes last, so it is also read last; placing it anywhere else on only one side
        // would misalign the stream.
        if (smartBanner == null) {

            parcel.writeInt(0)

        } else {

            parcel.writeInt(1)
            smartBanner.writeToParcel(parcel, flags)
        }
    }
}
