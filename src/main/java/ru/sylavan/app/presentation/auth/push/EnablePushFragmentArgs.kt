/*
 * Holds the push screen's navigation arguments and converts them to and from a Bundle under the
 * keys firstName and isFromOnBoarding.
 */
package ru.sylavan.app.presentation.auth.push

import android.os.Bundle
import androidx.navigation.NavArgs

data class EnablePushFragmentArgs(
    val firstName: String,
    val isFromOnBoarding: Boolean = false
) : NavArgs {

   fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("firstName", firstName)
        result.putBoolean("isFromOnBoarding", isFromOnBoarding)
       return result
    }

    companion object {
       @JvmStatic
       fun fromBundle(bundle: Bundle): EnablePushFragmentArgs {
            // Set before reading so that the bundle unpacks its values with this class's loader.
            bundle.classLoader = EnablePushFragmentArgs::class.java.classLoader
            val __firstName : String?
            if (bundle.containsKey("firstName")) {
                __firstName = bundle.getString("firstName")
                if (__firstName == null) {
                    throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
            }
            // isFromOnBoarding is optional and stays false when the key is absent.
            var __isFromOnBoarding = false
            if (bundle.containsKey("isFromOnBoarding")) {
                __isFromOnBoarding = bundle.getBoolean("isFromOnBoarding")
            }
            return EnablePushFragmentArgs(__firstName, __isFromOnBoarding)
        }
    }
}
