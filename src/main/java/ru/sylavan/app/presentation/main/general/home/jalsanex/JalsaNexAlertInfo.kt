/*
 * Parcelable pair of a main alert and an optional success alert, written by hand so that the
 * optional one can be absent.
 */
package ru.sylavan.app.presentation.main.general.home.jalsanex

import android.os.Parcel
import android.os.Parcelable
import ru.sylavan.app.data.model.response.jalsanex.CommunicationRequestModalAlert
import kotlinx.parcelize.parcelableCreator

class JalsaNexAlertInfo(
    val modalAlert: CommunicationRequestModalAlert,
    val successModalAlert: CommunicationRequestModalAlert?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        modalAlert.writeToParcel(parcel, flags)
        // Writes an int flag, 0 for absent and 1 for present, and writes the success alert only
        // when present; createFromParcel must read in this exact order.
        if (null == successModalAlert) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            successModalAlert.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<JalsaNexAlertInfo> {

        override fun createFromParcel(parcel: Parcel): JalsaNexAlertInfo {
            val modalAlert = parcelableCreator<CommunicationRequestModalAlert>().createFromParcel(parcel)
            // A flag of 0 yields null; any other value reads a second alert.
            val successModalAlert = if (0 == parcel.readInt()) {
                null
            } else {
                parcelableCreator<CommunicationRequestModalAlert>().createFromParcel(parcel)
            }

            return JalsaNexAlertInfo(modalAlert, successModalAlert)
        }

        override fun newArray(size: Int): Array<JalsaNexAlertInfo?> {
            return arrayOfNulls(size)
        }
    }
}
