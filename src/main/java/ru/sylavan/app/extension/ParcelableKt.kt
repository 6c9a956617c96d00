/*
 * Produces an independent copy of a Parcelable by writing it to a Parcel and reading it back.
 */
package ru.sylavan.app.extension

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

fun <T : Parcelable> T.deepCopy(): T {
    val deepCopy: Parcelable?
    var parcel: Parcel? = null
    try {
        parcel = Parcel.obtain()
        parcel.writeParcelable(
            this,
            0
        )
        // The read starts where writing ended unless the position is rewound to zero.
        parcel.setDataPosition(0)
        // API 33 and above use the typed readParcelable overload. Older versions use the
        // class-loader-only one.
        deepCopy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(
                this::class.java.getClassLoader(),
                this::class.java
            )!!
        } else {
            parcel.readParcelable<Parcelable>(this::class.java.getClassLoader())!!
        }
    } finally {
        // The parcel is recycled even if reading throws.
        parcel?.recycle()
    }

    return deepCopy as T
}
