/*
 * Holds the schedule screen's navigation arguments and converts them to and from a Bundle and a
 * SavedStateHandle under the keys "scheduleDescription" and "storeId". scheduleDescription is
 * required: a missing key or a null value throws IllegalArgumentException. storeId is optional: a
 * missing key falls back to the same default as the constructor, while a present but null value
 * throws.
 */
package ru.sylavan.app.presentation.stores.schedule.ds

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ScheduleFragmentDSArgs(
	val scheduleDescription: String,
	val storeId : String = " ",

	) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("scheduleDescription", this.scheduleDescription)
		result.putString("storeId", this.storeId)
		return result
	}

	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result.set("scheduleDescription", this.scheduleDescription)
		result.set("storeId", this.storeId)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ScheduleFragmentDSArgs {
			// Sets the class loader on the bundle before any value is read from it.
			bundle.setClassLoader(ScheduleFragmentDSArgs::class.java.getClassLoader())
			var `scheduleDescription`: kotlin.String
			if (bundle.containsKey("scheduleDescription")) {
				`scheduleDescription` = bundle.getString("scheduleDescription")
					?: throw IllegalArgumentException("Argument \"scheduleDescription\" is marked as non-null but was passed a null value.")
			} else {
				throw IllegalArgumentException("Required argument \"scheduleDescription\" is missing and does not have an android:defaultValue")
			}
			var `storeId`: String
			// When the key is absent this branch uses the constructor's default, so both
			// construction paths agree on the fallback.
			if (bundle.containsKey("storeId")){
				storeId = bundle.getString("storeId")
					?: throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
			}else{
				storeId = " "
			}


			return ScheduleFragmentDSArgs(`scheduleDescription`, storeId)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
			ScheduleFragmentDSArgs {
			// Declared nullable because the handle lookup is untyped. The explicit null check
			// below throws on null, so only a non-null value reaches the constructor.
			var `scheduleDescription`: kotlin.String?
			if (savedStateHandle.contains("scheduleDescription")) {
				`scheduleDescription` = savedStateHandle["scheduleDescription"]
				if (`scheduleDescription` == null)
					throw IllegalArgumentException("Argument \"scheduleDescription\" is marked as non-null but was passed a null value")
			} else {
				throw IllegalArgumentException("Required argument \"scheduleDescription\" is missing and does not have an android:defaultValue")
			}

			var `storeId`: kotlin.String
			// Mirrors fromBundle: an absent key gets the default, and a stored null throws.
			if (savedStateHandle.contains("storeId")) {
				`storeId` = savedStateHandle["storeId"]
					?: throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value")
			} else {
				`storeId` = " "
			}

			return ScheduleFragmentDSArgs(`scheduleDescription`, `storeId`)
		}
	}
}
