/*
 * Pairs a banner block id with its content and parcels them as the id string followed by the
 * content's own fields, which the creator reads back in the same order.
 */
package ru.sylavan.app.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class ReceiptOrderSmartBanner(

    val id: String,
    val content: ReceiptOrderSmartBannerContent,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReceiptOrderSmartBanner> {
            override fun createFromParcel(parcel: Parcel): ReceiptOrderSmartBanner {
                // The !! throws a NullPointerException if the id slot holds null; writeToParcel
                // only ever writes the non-null id there.
                return ReceiptOrderSmartBanner(
                    parcel.readString()!!,
                    ReceiptOrderSmartBannerContent.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ReceiptOrderSmartBanner?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Builds analytics pairs where the block id comes from this banner and banner_id from its
     * content, with both types fixed as "banner_smart".
     */
    fun getAnalyticParams(): Map<String, String> {

        val contentId = content.id

        return mapOf(
            "funct_block_id" to id,
            "funct_block_type" to "banner_smart",
            "banner_id" to contentId,
            "banner_type" to "banner_smart"
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        content.writeToParcel(out, flags)
    }
}
