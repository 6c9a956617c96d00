package app.payment

import android.os.Parcel
import android.os.Parcelable

internal class ParcelableState : Parcelable {
    /**
     * Null only when built with the empty constructor.
     */
    @JvmField
    val state: (suspend () -> Unit)?

    constructor() {
        state = null
    }

    constructor(block: suspend () -> Unit) {
        state = block
    }

    /**
     * Writes nothing, so a recreated instance cannot carry the original block.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The block cannot be written to a Parcel, so nothing is stored.
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableState> = ParcelableStateCreator()
    }
}
