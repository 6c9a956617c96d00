/*
 * Holds nullable receipt header fields and parcels them in declaration order. writeString and
 * readString carry null on their own, so only the optional refund Boolean needs a separate marker.
 * The read and write sequences must stay in lockstep, because each value is found only by its
 * position.
 */
package ru.sylavan.app.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class ReceiptPurchaseData(
    /**
     * "Название ГМ"
     */
    val gmName: String?,
    /**
     * "Адрес ГМ"
     */
    val gmAddress: String?,
    /**
     * "Дата покупки"
     */
    val purchaseDate: String?,
    /**
     * "Возврат"
     */
    val refundFlag: Boolean?,
    /**
     * "Номер покупки/чека"
     */
    val receiptNumber: String?,
    val receiptDate: String?,
    /**
     * "Тип операции"
     */
    val operationType: String?,
    /**
     * "URL чека"
     */
    val url: String?,
    val receiptMethod: String?,
    val cardNumber: String?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReceiptPurchaseData> {
            override fun createFromParcel(parcel: Parcel) = ReceiptPurchaseData(
                gmName = parcel.readString(),
                gmAddress = parcel.readString(),
                purchaseDate = parcel.readString(),
                refundFlag = if (parcel.readInt() == 0) {
                    null
                } else {
                    val isRefund = parcel.readInt()
                    isRefund != 0
                },
                receiptNumber = parcel.readString(),
                receiptDate = parcel.readString(),
                operationType = parcel.readString(),
                url = parcel.readString(),
                receiptMethod = parcel.readString(),
                cardNumber = parcel.readString()
            )

            override fun newArray(size: Int): Array<ReceiptPurchaseData?> {

                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {

        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(gmName)
        parcel.writeString(gmAddress)
        parcel.writeString(purchaseDate)

        // The leading marker keeps null apart from false, which a single 0/1 int could not do.
        if (refundFlag == null) {

            parcel.writeInt(0)

        } else {

            parcel.writeInt(1)
            parcel.writeInt(if (refundFlag) 1 else 0)
        }
        // These strings follow the refund ints, so createFromParcel must read them only after the
        // flag block has been consumed.
        parcel.writeString(receiptNumber)
        parcel.writeString(receiptDate)
        parcel.writeString(operationType)
        parcel.writeString(url)
        parcel.writeString(receiptMethod)
        parcel.writeString(cardNumber)
    }
}
