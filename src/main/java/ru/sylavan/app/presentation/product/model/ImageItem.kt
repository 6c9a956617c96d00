/*
 * Image reference with low, high and plain source strings plus an adult flag, made Parcelable by
 * hand so it can be written to and rebuilt from a Parcel.
 */
package ru.sylavan.app.presentation.product.model

import android.os.Parcel
import android.os.Parcelable

data class ImageItem(
    val lowSrc: String = "",
    val hightSrc: String? = "",
    val src: String? = null,
    val isAdult: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ImageItem> {
        override fun createFromParcel(parcel: Parcel): ImageItem {
            // Reads the fields in exactly the order writeToParcel writes them; isAdult comes back
            // from its int form, where any nonzero value means true.
            return ImageItem(
                lowSrc = parcel.readString()!!,
                hightSrc = parcel.readString(),
                src = parcel.readString(),
                isAdult = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ImageItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(lowSrc)
        out.writeString(hightSrc)
        out.writeString(src)
        out.writeInt(if (isAdult) 1 else 0)
    }
}
