/*
 * Wraps the single required start-destination argument of the stores flow and converts it to and
 * from a Bundle or a SavedStateHandle under the key startDestination. Each conversion checks at
 * runtime whether StoresDest is Parcelable or Serializable, stores or casts the value to match,
 * and throws UnsupportedOperationException when it is neither. Reading throws
 * IllegalArgumentException if the key is absent or holds null, because the argument has no default
 * value.
 */
package ru.sylavan.app.presentation.stores

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.sylavan.app.presentation.stores.model.StoresDest

/**
 * As a data class, two instances with the same startDestination compare equal.
 */
data class StoresFlowFragmentArgs(
  val startDestination: StoresDest,
    ) : NavArgs {
  public  fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored with putParcelable;
        // an enum is Serializable through java.lang.Enum and takes the putSerializable branch.
        if (Parcelable::class.java.isAssignableFrom(StoresDest::class.java))
        {
            result.putParcelable("startDestination", this.startDestination as
                    Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(StoresDest::class.java))
        {
            result.putSerializable("startDestination", this.startDestination as
                    Serializable)
        }
        else
        {
            throw UnsupportedOperationException(StoresDest::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
public  fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(StoresDest::class.java))
        {
            // The cast always succeeds, because the class check above has already established the
            // type.
            result.set("startDestination",
                    this.startDestination as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(StoresDest::class.java))
        {
            result.set("startDestination",
                    this.startDestination as Serializable)
        }
        else
        {
            throw UnsupportedOperationException(StoresDest::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
    companion object {
        @JvmStatic
       
        public fun fromBundle(bundle: Bundle): StoresFlowFragmentArgs {
            // Setting this class loader before reading lets a Parcelable value of the app's own
            // class be unmarshalled from the bundle.
            bundle.setClassLoader(StoresFlowFragmentArgs::class.java.classLoader)
            val __startDestination : StoresDest?
            if (bundle.containsKey("startDestination"))
            {
                if (Parcelable::class.java.isAssignableFrom(StoresDest::class.java) ||
                        Serializable::class.java.isAssignableFrom(StoresDest::class.java))
                {
                    // The nullable cast keeps a stored null so the check below can report it; a
                    // non-null value of another type throws ClassCastException instead.
                    __startDestination = bundle.get("startDestination") as StoresDest?
                    if (__startDestination == null)
                    {
                        throw IllegalArgumentException("Argument \"startDestination\" is marked as non-null but was passed a null value.")
                    }
                }
                else
                {
                    throw UnsupportedOperationException(StoresDest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            else
            {
                // A missing key is an error here rather than a fallback, since no default value
                // exists.
                throw IllegalArgumentException("Required argument \"startDestination\" is missing and does not have an android:defaultValue")
            }
            return StoresFlowFragmentArgs(__startDestination)
        }
        @JvmStatic
       
        public fun
                fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoresFlowFragmentArgs
        {
            val __startDestination : StoresDest?
            if (savedStateHandle.contains("startDestination"))
            {
                if (Parcelable::class.java.isAssignableFrom(StoresDest::class.java) ||
                        Serializable::class.java.isAssignableFrom(StoresDest::class.java))
                {
                    // Mirrors fromBundle step by step (key check, type check, cast, null check),
                    // but without any class-loader setup.
                    __startDestination = savedStateHandle.get<Any?>("startDestination") as StoresDest?
                    if (__startDestination == null)
                    {
                        throw IllegalArgumentException("Argument \"startDestination\" is marked as non-null but was passed a null value")
                    }
                }
                else
                {
                    throw UnsupportedOperationException(StoresDest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            else
            {
                throw IllegalArgumentException("Required argument \"startDestination\" is missing and does not have an android:defaultValue")
            }
            // Every path that reaches this line has assigned a non-null value, so the nullable
            // local is smart-cast to StoresDest for the constructor.
            return StoresFlowFragmentArgs(__startDestination)
        }
    }
}
