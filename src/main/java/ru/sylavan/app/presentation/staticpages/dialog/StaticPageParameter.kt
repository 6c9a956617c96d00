/*
 * Describes which static content a bottom sheet should show, either a page or a section, each
 * identified by one Int. Both kinds are Parcelable so they can travel in fragment arguments. Each
 * subclass writes exactly one Int, and its CREATOR reads that Int back, so the write and read
 * order must stay matched.
 */
package ru.sylavan.app.presentation.staticpages.dialog

import android.os.Parcel
import android.os.Parcelable

sealed class StaticPageParameter : Parcelable {
    class PageData(val page: Int) : StaticPageParameter() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Flags are ignored, and the single Int is the whole payload.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(page)
        }

        companion object CREATOR : Parcelable.Creator<PageData> {
            override fun createFromParcel(parcel: Parcel): PageData {
                return PageData(parcel.readInt())
            }

            override fun newArray(size: Int): Array<PageData?> {
                return arrayOfNulls(size)
            }
        }

    }

    class SectionData(val section: Int) : StaticPageParameter() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(section)
        }

        companion object CREATOR : Parcelable.Creator<SectionData> {
            override fun createFromParcel(parcel: Parcel): SectionData {
                return SectionData(parcel.readInt())
            }

            override fun newArray(size: Int): Array<SectionData?> {
                return arrayOfNulls(size)
            }
        }

    }
}
