/*
 * Holds the registration success screen's navigation arguments and converts them to and from a
 * Bundle under the keys firstName and isFromOnBoarding. The fromBundle function reads back what
 * toBundle writes.
 */
package ru.sylavan.app.presentation.auth.solmetec

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileRegistrationSuccessfulFragmentArgs(
	val firstName: String,
	val isFromOnBoarding: Boolean = false
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("firstName", this.firstName)
		result.putBoolean("isFromOnBoarding", this.isFromOnBoarding)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ProfileRegistrationSuccessfulFragmentArgs {
			// The class loader is set before any value is read from the bundle.
			bundle.setClassLoader(ProfileRegistrationSuccessfulFragmentArgs::class.java.classLoader)
			val __firstName: String
			// firstName is required: a missing key or a stored null both throw
			// IllegalArgumentException.
			if (bundle.containsKey("firstName")) {
				__firstName = bundle.getString("firstName") ?: throw IllegalArgumentException(
					"Argument \"firstName\" is marked as non-null but was passed a null value."
				)
			} else {
				throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
			}
			// A missing isFromOnBoarding key falls back to false, matching the constructor
			// default.
			val __isFromOnBoarding: Boolean = if (bundle.containsKey("isFromOnBoarding")) {
				bundle.getBoolean("isFromOnBoarding")
			} else {
				false
			}
			return ProfileRegistrationSuccessfulFragmentArgs(__firstName, __isFromOnBoarding)
		}
	}
}
