/*
 * Models one choice within an assortment attribute as a diffable list item that can cross a
 * Parcel. Its key joins name and productId and decides item identity, while content comparison
 * uses equals. CREATOR reads the four fields in the order writeToParcel writes them, with each
 * Boolean stored as an int, 1 or 0.
 */
package ru.sylavan.app.data.model.response.secondlevel

import android.os.Parcel
import android.os.Parcelable
import timber.log.Timber
import ru.sylavan.app.presentation.search.adapter.AsyncListItem
import ru.sylavan.app.presentation.search.adapter.DiffUtilCallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AssortmentAttributeSelection(
    @Json(name = "name") val name: String,
    @Json(name = "is_selected") val isSelected: Boolean,
    @Json(name = "is_disabled") val isDisabled: Boolean,
    @Json(name = "product_id") val productId: String
) : AsyncListItem, Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AssortmentAttributeSelection> {
            // readString()!! throws if the parcel holds a null string where name or productId is
            // expected.
            override fun createFromParcel(parcel: Parcel): AssortmentAttributeSelection {
                return AssortmentAttributeSelection(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AssortmentAttributeSelection?> {
                return arrayOfNulls(size)
            }
        }

        val diffUtilCallback = object : DiffUtilCallback<AssortmentAttributeSelection>() {
            override fun areItemsTheSame(
                oldItem: AssortmentAttributeSelection,
                newItem: AssortmentAttributeSelection
            ): Boolean {
                val same = oldItem === newItem || oldItem.isSame(newItem)
                Timber.tag("AssortmentAttributeSelection")
                Timber.d("areItemsTheSame $oldItem $newItem $same")
                return same
            }

            override fun areContentsTheSame(
                oldItem: AssortmentAttributeSelection,
                newItem: AssortmentAttributeSelection
            ): Boolean {
                val same = oldItem.isContentSame(newItem)
                Timber.tag("AssortmentAttributeSelection")
                Timber.d("areContentsTheSame $oldItem $newItem $same")
                return same
            }

            // Returns the new item as the payload whatever changed.
            override fun getChangePayload(
                oldItem: AssortmentAttributeSelection,
                newItem: AssortmentAttributeSelection
            ): Any? {
                return newItem
            }
        }
    }

    /**
     * Built once at construction, e.g. name "XL" and productId "42" give "XL 42".
     */
    val key = "$name $productId"

    /**
     * Two selections count as the same item only when their keys match, that is, both name and
     * productId.
     */
    override fun isSame(other: AsyncListItem): Boolean {
        return if (other is AssortmentAttributeSelection) {
            key == other.key
        } else {
            false
        }
    }

    override fun isContentSame(other: AsyncListItem): Boolean {
        return if (other is AssortmentAttributeSelection) {
            equals(other)
        } else {
            false
        }
    }

    override fun describeContents() = 0

    /**
     * Order must match createFromParcel: name, isSelected, isDisabled, productId; reordering one
     * side alone would mix up the values read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isDisabled) 1 else 0)
        parcel.writeString(productId)
    }
}
