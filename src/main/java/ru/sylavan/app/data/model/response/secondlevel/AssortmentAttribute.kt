/*
 * Models one selectable product attribute and its choices as a list item that can be read from
 * JSON, sent through a Parcel and diffed. CREATOR reads the fields back in the order writeToParcel
 * writes them: id, name, selection count, each selection, then the nullable flag. The diff
 * callback judges identity by id and content by full equality, and picks a payload by whether
 * isActionButtonVisible is set.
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
data class AssortmentAttribute(
    @Json(name = "attr_id") val id: String,
    @Json(name = "attr_name") val name: String,
    @Json(name = "selection") val selection: List<AssortmentAttributeSelection>,
    val isActionButtonVisible: Boolean? = null
) : AsyncListItem, Parcelable {

    companion object {
        object AssortmentVisibilityPayload

        @JvmField
        val CREATOR = object : Parcelable.Creator<AssortmentAttribute> {
            override fun createFromParcel(parcel: Parcel): AssortmentAttribute {
                return AssortmentAttribute(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    mutableListOf<AssortmentAttributeSelection>().apply {
                        // Reads the count written by writeToParcel, then that many selections
                        // through their own CREATOR; a count of 0 gives an empty list.
                        repeat(parcel.readInt()) {
                            add(AssortmentAttributeSelection.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                )
            }

            override fun newArray(size: Int): Array<AssortmentAttribute?> {
                return arrayOfNulls(size)
            }
        }

        val diffUtilCallback = object : DiffUtilCallback<AssortmentAttribute>() {
            override fun areItemsTheSame(oldItem: AssortmentAttribute, newItem: AssortmentAttribute): Boolean {
                val same = oldItem === newItem || oldItem.isSame(newItem)
                Timber.tag("AssortmentAttribute")
                Timber.d("areItemsTheSame $oldItem $newItem $same")
                return same
            }

            override fun areContentsTheSame(oldItem: AssortmentAttribute, newItem: AssortmentAttribute): Boolean {
                val equals = oldItem.isContentSame(newItem)
                Timber.tag("AssortmentAttribute")
                Timber.d("areContentsTheSame $oldItem $newItem $equals")
                return equals
            }

            // A non-null isActionButtonVisible yields the AssortmentVisibilityPayload marker; a
            // null one makes the whole new item the payload.
            override fun getChangePayload(oldItem: AssortmentAttribute, newItem: AssortmentAttribute): Any? {
                return if (newItem.isActionButtonVisible != null) {
                    AssortmentVisibilityPayload
                } else {
                    newItem
                }
            }
        }
    }

    /**
     * Identity rests on id only, so an attribute whose name or choices changed still counts as the
     * same item.
     */
    override fun isSame(other: AsyncListItem): Boolean {
        return if (other is AssortmentAttribute) {
            id == other.id
        } else {
            false
        }
    }

    /**
     * Data-class equals compares id, name, selection and isActionButtonVisible.
     */
    override fun isContentSame(other: AsyncListItem): Boolean {
        return if (other is AssortmentAttribute) {
            equals(other)
        } else {
            false
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(selection.size)
        selection.forEach {
            it.writeToParcel(parcel, flags)
        }
        // A presence flag goes before the value so null, false and true stay distinct: null is 0,
        // false is 1 0, true is 1 1.
        if (isActionButtonVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActionButtonVisible) 1 else 0)
        }
    }
}
