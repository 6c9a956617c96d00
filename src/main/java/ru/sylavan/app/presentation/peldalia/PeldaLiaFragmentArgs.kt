/*
 * Holds the three navigation arguments of PeldaLiaFragment and converts them to and from a Bundle
 * or a SavedStateHandle under the keys navigateToMain, openFromCheckout and
 * selectedReceivingMethod. The writers and readers must agree on these key strings, because
 * fromBundle and fromSavedStateHandle look each one up by name and throw IllegalArgumentException
 * when one is absent. The receiving method is stored as Parcelable if its class implements
 * Parcelable, otherwise as Serializable. Both branches test the declared class rather than the
 * instance, so every call takes the same branch.
 */
package ru.sylavan.app.presentation.peldalia

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import java.io.Serializable

/**
 * Аргументы навигации для `PeldaLiaFragment`.
 *
 * `selectedReceivingMethod` передаётся как [Parcelable] или [Serializable];
 * иначе бросается [UnsupportedOperationException].
 */
data class PeldaLiaFragmentArgs(
    val navigateToMain: Boolean,
    val openFromCheckout: Boolean,
    val selectedReceivingMethod: SelectedReceivingMethod,
) : NavArgs {

    /**
     * Превращает аргументы в [Bundle].
     */
    fun toBundle(): Bundle {
        // Writes into a fresh Bundle, so the result holds only these three keys.
        return Bundle().apply {
            putBoolean("navigateToMain", navigateToMain)
            putBoolean("openFromCheckout", openFromCheckout)

            // Parcelable is tested first, so a class implementing both interfaces is stored as
            // Parcelable. The cast that follows cannot fail once this class check passes.
            if (Parcelable::class.java.isAssignableFrom(SelectedReceivingMethod::class.java)) {
                putParcelable("selectedReceivingMethod", selectedReceivingMethod as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SelectedReceivingMethod::class.java)) {
                putSerializable("selectedReceivingMethod", selectedReceivingMethod as Serializable)
            } else {
                // The check depends only on the class, so if it fails here it fails for every
                // value, not just this one.
                throw UnsupportedOperationException(
                    SelectedReceivingMethod::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
        }
    }

    /**
     * Превращает аргументы в [SavedStateHandle].
     */
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same key names and the same Parcelable-then-Serializable order as toBundle. The
        // values go into a new SavedStateHandle instead of a Bundle.
        return SavedStateHandle().apply {
            set("navigateToMain", navigateToMain)
            set("openFromCheckout", openFromCheckout)

            if (Parcelable::class.java.isAssignableFrom(SelectedReceivingMethod::class.java)) {
                set("selectedReceivingMethod", selectedReceivingMethod as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SelectedReceivingMethod::class.java)) {
                set("selectedReceivingMethod", selectedReceivingMethod as Serializable)
            } else {
                throw UnsupportedOperationException(
                    SelectedReceivingMethod::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
        }
    }

    companion object {

        /**
         * Читает аргументы из [Bundle]; все три аргумента обязательны.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PeldaLiaFragmentArgs {
            // Sets the loader before any read so the stored receiving method can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(PeldaLiaFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("navigateToMain")) {
                throw IllegalArgumentException("Required argument \"navigateToMain\" is missing and does not have an android:defaultValue")
            }
            // getBoolean returns false for an absent key, which is why containsKey is checked
            // first: without it, a missing flag would silently read as false.
            val navigateToMain = bundle.getBoolean("navigateToMain")
            if (!bundle.containsKey("openFromCheckout")) {
                throw IllegalArgumentException("Required argument \"openFromCheckout\" is missing and does not have an android:defaultValue")
            }
            val openFromCheckout = bundle.getBoolean("openFromCheckout")
            if (!bundle.containsKey("selectedReceivingMethod")) {
                throw IllegalArgumentException("Required argument \"selectedReceivingMethod\" is missing and does not have an android:defaultValue")
            }
            // This type check runs after the presence check, so a missing key is reported ahead of
            // an unsupported type.
            if (!Parcelable::class.java.isAssignableFrom(SelectedReceivingMethod::class.java) &&
                !Serializable::class.java.isAssignableFrom(SelectedReceivingMethod::class.java)
            ) {
                throw UnsupportedOperationException(
                    SelectedReceivingMethod::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            // A key that is present but holds null passes containsKey and is rejected here
            // instead.
            val selectedReceivingMethod = bundle.get("selectedReceivingMethod") as SelectedReceivingMethod?
                ?: throw IllegalArgumentException("Argument \"selectedReceivingMethod\" is marked as non-null but was passed a null value.")
            return PeldaLiaFragmentArgs(navigateToMain, openFromCheckout, selectedReceivingMethod)
        }

        /**
         * Читает аргументы из [SavedStateHandle]; все три аргумента обязательны.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PeldaLiaFragmentArgs {
            if (!savedStateHandle.contains("navigateToMain")) {
                throw IllegalArgumentException("Required argument \"navigateToMain\" is missing and does not have an android:defaultValue")
            }
            // Unlike Bundle.getBoolean, get returns null for a stored null, so a present but null
            // flag fails here rather than becoming false.
            val navigateToMain = savedStateHandle.get<Boolean>("navigateToMain")
                ?: throw IllegalArgumentException("Argument \"navigateToMain\" of type boolean does not support null values")
            if (!savedStateHandle.contains("openFromCheckout")) {
                throw IllegalArgumentException("Required argument \"openFromCheckout\" is missing and does not have an android:defaultValue")
            }
            val openFromCheckout = savedStateHandle.get<Boolean>("openFromCheckout")
                ?: throw IllegalArgumentException("Argument \"openFromCheckout\" of type boolean does not support null values")
            if (!savedStateHandle.contains("selectedReceivingMethod")) {
                throw IllegalArgumentException("Required argument \"selectedReceivingMethod\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(SelectedReceivingMethod::class.java) &&
                !Serializable::class.java.isAssignableFrom(SelectedReceivingMethod::class.java)
            ) {
                throw UnsupportedOperationException(
                    SelectedReceivingMethod::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            // As in fromBundle, presence and non-null are checked separately: a key stored with
            // null passes contains and fails only at this point.
            val selectedReceivingMethod = savedStateHandle.get<SelectedReceivingMethod>("selectedReceivingMethod")
                ?: throw IllegalArgumentException("Argument \"selectedReceivingMethod\" is marked as non-null but was passed a null value")
            return PeldaLiaFragmentArgs(navigateToMain, openFromCheckout, selectedReceivingMethod)
        }
    }
}
