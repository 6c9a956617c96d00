/*
 * Carries an activity's result code and an optional data Intent as a Parcelable. writeToParcel
 * writes the code, then a 0/1 flag for whether an Intent is present, then the Intent only when it
 * is present. The Parcel constructor, reached through CREATOR, reads the same items back in that
 * order, so both sides must change together.
 */
package activityresult

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/**
 * Result code and optional data [Intent] of an activity result.
 *
 * @property resultCode The result code.
 * @property data The result data, if any.
 */
@SuppressLint("BanParcelableUsage")
class ActivityResult(
    val resultCode: Int,
    val data: Intent?
) : Parcelable {

    /**
     * A flag of 0 means no Intent follows, so data stays null and nothing more is read.
     */
    @Suppress("DEPRECATION")
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.takeIf { it.readInt() != 0 }?.let { Intent.CREATOR.createFromParcel(it) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Codes other than RESULT_OK and RESULT_CANCELED print as their number, e.g. 5 gives
        // resultCode=5.
        val resultString = when (val code = resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> code.toString()
        }
        return "ActivityResult{resultCode=$resultString, data=$data}"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(resultCode)
            writeInt(if (data == null) 0 else 1)
            data?.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityResult> {

            override fun createFromParcel(parcel: Parcel): ActivityResult {
                return ActivityResult(parcel)
            }

            override fun newArray(size: Int): Array<ActivityResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
