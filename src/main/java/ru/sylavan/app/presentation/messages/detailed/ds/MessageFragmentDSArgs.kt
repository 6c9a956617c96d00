/*
 * Carries the one required Message argument for the detailed message screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "message". Each direction checks at runtime
 * whether Message is Parcelable or Serializable and picks the matching storage call. If Message is
 * neither, each direction throws UnsupportedOperationException. The readers also throw
 * IllegalArgumentException when the key is absent or holds null, so a returned instance always has
 * a non-null message.
 */
package ru.sylavan.app.presentation.messages.detailed.ds

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.sylavan.app.domain.model.Message

data class MessageFragmentDSArgs(
    val message: Message
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Message implementing both interfaces is stored with
        // putParcelable rather than putSerializable.
        if (Parcelable::class.java.isAssignableFrom(Message::class.java)) {
            result.putParcelable("message", this.message as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Message::class.java)) {
            result.putSerializable("message", this.message as Serializable)
        } else {
            throw UnsupportedOperationException(
                Message::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Builds a new handle holding only the message, using the same Parcelable-before-Serializable
     * choice as toBundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Message::class.java)) {
            result.set("message", this.message as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Message::class.java)) {
            result.set("message", this.message as Serializable)
        } else {
            throw UnsupportedOperationException(
                Message::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageFragmentDSArgs {
            // Setting the class loader before reading lets the bundle resolve the app's Message
            // class when it unparcels the value.
            bundle.classLoader = MessageFragmentDSArgs::class.java.classLoader
            // Checking the key first separates a missing argument from one explicitly stored as
            // null, which is rejected below with a different message.
            if (bundle.containsKey("message")) {
                if (Parcelable::class.java.isAssignableFrom(Message::class.java)
                    || Serializable::class.java.isAssignableFrom(Message::class.java)
                ) {
                    // The untyped get returns whatever was stored: a stored null becomes null
                    // here, while a value of another type makes the cast throw ClassCastException.
                    val message = bundle.get("message") as Message?
                    if (message == null) {
                        throw IllegalArgumentException(
                            "Argument \"message\" is marked as non-null but was passed a null value."
                        )
                    } else {
                        return MessageFragmentDSArgs(message)
                    }
                } else {
                    throw UnsupportedOperationException(
                        Message::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessageFragmentDSArgs {
            // No class loader is set on this path, and the same two-step check as fromBundle
            // applies: missing key and null value each raise IllegalArgumentException.
            if (savedStateHandle.contains("message")) {
                if (Parcelable::class.java.isAssignableFrom(Message::class.java)
                    || Serializable::class.java.isAssignableFrom(Message::class.java)
                ) {
                    val message = savedStateHandle.get<Message>("message")
                    if (message == null) {
                        throw IllegalArgumentException(
                            "Argument \"message\" is marked as non-null but was passed a null value"
                        )
                    } else {
                        return MessageFragmentDSArgs(message)
                    }
                } else {
                    throw UnsupportedOperationException(
                        Message::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
