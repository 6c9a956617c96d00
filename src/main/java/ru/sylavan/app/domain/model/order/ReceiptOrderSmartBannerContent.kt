/*
 * Holds a smart banner's content id and image string, which are parcelled as two strings in the
 * order id, then image.
 */
package ru.sylavan.app.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class ReceiptOrderSmartBannerContent(
    val id: String,
    val image: String
): Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReceiptOrderSmartBannerContent> {
            override fun createFromParcel(parcel: Parcel): ReceiptOrderSmartBannerContent {
                // Both reads are unwrapped with !!, which holds because writeToParcel writes these
                // two non-null fields in the same order. Swapping the order on one side would
                // silently exchange id and image.
                return ReceiptOrderSmartBannerContent(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ReceiptOrderSmartBannerContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(image)
    }
}
