/*
 * Holds one selectable filter option, read from JSON by a generated Moshi adapter and passed
 * between Android components as a Parcelable. Options can nest through categories, forming a tree
 * that writeToParcel and the Creator walk recursively. Equality, hashing and the text form cover
 * all five fields.
 */
package ru.sylavan.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterValue(
    @Json(name = "id") val id: String,
    @Json(name = "value") val value: String,
    @Json(name = "count") val count: Int,
    @Json(name = "selected") val isSelected: Boolean?,
    @Json(name = "categories") val categories: List<FilterValue>?
) : Parcelable {

    /**
     * For path a and id b this gives a/b; an empty path gives just b.
     */
    fun getIDWithPath(path: String): String = if (path.isEmpty()) id else "$path/$id"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterValue) return false

        if (id != other.id) return false
        if (value != other.value) return false
        if (count != other.count) return false
        if (isSelected != other.isSelected) return false
        if (categories != other.categories) return false

        return true
    }

    /**
     * Must combine the same fields that equals compares, so equal values hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + count
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterValue(id=$id, value=$value, count=$count, isSelected=$isSelected, categories=$categories)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Write order here must match the read order in createFromParcel exactly, or every later
        // field is misread.
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeInt(count)

        // A leading 0 or 1 flag tells the reader whether a boolean follows, keeping null distinct
        // from false.
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected) 1 else 0)
        }

        if (categories == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            // Nested values are written inline, each in the same layout as this one.
            categories.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    class Creator : Parcelable.Creator<FilterValue> {
        override fun createFromParcel(parcel: Parcel): FilterValue = FilterValue(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt().let {
                if (it == 0) null
                else parcel.readInt() != 0
            },
            if (parcel.readInt() == 0) null else {
                // categories are written as a size followed by the items, without per-item flags
                val size = parcel.readInt()
                ArrayList<FilterValue>(size).apply {
                    // Nested items are read through the same creator, mirroring the recursive
                    // write.
                    repeat(size) { add(CREATOR.createFromParcel(parcel)) }
                }
            }
        )

        override fun newArray(size: Int): Array<FilterValue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterValue> = Creator()
    }
}
