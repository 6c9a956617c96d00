/*
 * Carries a catalog category, which may nest child categories, and writes it into an Android
 * Parcel by hand. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order, because a Parcel stores no field names. Each nullable value is preceded by an int
 * flag: 0 for null and 1 for present. Enums are stored as their constant names, and child
 * categories are written inline after a count, then rebuilt by recursing through CREATOR.
 */
package ru.sylavan.app.domain.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListParameters

@Keep
data class Category(
    val bannerId: String?,
    val categoryId: String,
    val name: String?,
    val imageUrl: String?,
    val parentId: String?,
    val isAdult: Boolean?,
    val colspan: Colspan,
    val categories: List<Category>?,
    val linkType: ProductListParameters.LinkType,
    val advertisingMarking: BannerAdvertisingMarkingBusinessEntity?,
    val analyticParams: Map<String, String>?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(bannerId)
        writeString(categoryId)
        writeString(name)
        writeString(imageUrl)
        writeString(parentId)
        // For example, isAdult false writes 1 then 0, while null writes only 0, so the reader
        // reads a second int only after a nonzero flag.
        if (isAdult == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isAdult) 1 else 0)
        }
        // The reader turns this name back into a constant with valueOf, which throws if no
        // constant has that name.
        writeString(colspan.name)
        if (categories == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(categories.size)
            // Each child is written inline together with its own nested children; two leaf
            // children give 1, 2, then the first child's fields, then the second's.
            categories.forEach { it.writeToParcel(dest, flags) }
        }
        writeString(linkType.name)
        if (advertisingMarking == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // This is written directly, not through writeParcelable, so no class name comes before
            // it, and the reader calls this type's creator straight away.
            advertisingMarking.writeToParcel(this, flags)
        }
        if (analyticParams == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(analyticParams.size)
            // Entries are written in the map's iteration order, and the reader keeps that order by
            // rebuilding them into a LinkedHashMap.
            analyticParams.forEach { entry ->
                writeString(entry.key)
                writeString(entry.value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): Category = with(source) {
                val bannerId = readString()
                // The assertion holds because categoryId is non-null and writeToParcel always
                // writes a string at this position.
                val categoryId = readString()!!
                val name = readString()
                val imageUrl = readString()
                val parentId = readString()
                val isAdult = if (readInt() == 0) null else readInt() != 0
                val colspan = Colspan.valueOf(readString()!!)
                val categories = if (readInt() == 0) null else {
                    val count = readInt()
                    ArrayList<Category>(count).apply {
                        repeat(count) {
                            // Each recursive call mirrors the forEach in writeToParcel and reads
                            // exactly one child's fields, nested children included, before the
                            // next child starts.
                            add(CREATOR.createFromParcel(source))
                        }
                    }
                }
                val linkType = ProductListParameters.LinkType.valueOf(readString()!!)
                val advertisingMarking =
                    if (readInt() == 0) null else parcelableCreator<BannerAdvertisingMarkingBusinessEntity>().createFromParcel(source)
                val analyticParams = if (readInt() == 0) null else {
                    val count = readInt()
                    // entries are stored as written, null keys or values included
                    LinkedHashMap<String?, String?>(count).apply {
                        repeat(count) {
                            put(readString(), readString())
                        }
                    } as Map<String, String>
                }

                Category(
                    bannerId,
                    categoryId,
                    name,
                    imageUrl,
                    parentId,
                    isAdult,
                    colspan,
                    categories,
                    linkType,
                    advertisingMarking,
                    analyticParams
                )
            }

            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
}
