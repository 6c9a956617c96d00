/*
 * Carries the schedule text between screens by storing it in a Bundle under the key
 * "scheduleDescription" and reading it back from there.
 */
package ru.sylavan.app.presentation.stores.schedule

import android.os.Bundle

import androidx.navigation.NavArgs

data class ScheduleFragmentArgs(
    val scheduleDescription: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("scheduleDescription", this.scheduleDescription)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduleFragmentArgs {
            bundle.setClassLoader(ScheduleFragmentArgs::class.java.classLoader)
            val __scheduleDescription : String?
            if (bundle.containsKey("scheduleDescription")) {
                __scheduleDescription = bundle.getString("scheduleDescription")
                if (__scheduleDescription == null) {
                    throw IllegalArgumentException("Argument \"scheduleDescription\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scheduleDescription\" is missing and does not have an android:defaultValue")
            }
            return ScheduleFragmentArgs(__scheduleDescription)
        }
    }
}
