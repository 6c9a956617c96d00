/*
 * Holds the search screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys categoryId, searchQuery and searchMode. The to-methods write all
 * three keys, storing searchMode as Parcelable or Serializable depending on which interface
 * SearchMode implements, and the from-methods read the same keys back, so key names must match in
 * both directions. categoryId and searchMode are required and must be non-null, while a missing
 * searchQuery falls back to empty.
 */
package ru.sylavan.app.presentation.search.ds

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SearchFragmentDSArgs(
    val categoryId: String,
    val searchMode: SearchMode,
    val searchQuery: String = "",
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        result.putString("searchQuery", this.searchQuery)
        // Parcelable is tested first, so a SearchMode implementing both is stored as Parcelable;
        // the test is on the class, so every call takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(SearchMode::class.java)) {
            result.putParcelable("searchMode", this.searchMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchMode::class.java)) {
            result.putSerializable("searchMode", this.searchMode as Serializable)
        } else {
            // Reached only when SearchMode implements neither interface; no Bundle is returned
            // then.
            throw UnsupportedOperationException(
                SearchMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-before-Serializable order, so
     * fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle.set<String?>("categoryId", this.categoryId)
        savedStateHandle.set<String?>("searchQuery", this.searchQuery)
        if (Parcelable::class.java.isAssignableFrom(SearchMode::class.java)) {
            savedStateHandle.set<Parcelable?>("searchMode", this.searchMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchMode::class.java)) {
            savedStateHandle.set<Serializable?>("searchMode", this.searchMode as Serializable)
        } else {
            throw UnsupportedOperationException(
                SearchMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return savedStateHandle
    }

    companion object {

        @JvmStatic fun fromBundle(bundle: Bundle): SearchFragmentDSArgs {
            // Setting this class's loader lets the Bundle load app classes when it unparcels
            // searchMode.
            bundle.setClassLoader(SearchFragmentDSArgs::class.java.classLoader)
            val categoryId: String
            // An absent key and a present key holding null both throw IllegalArgumentException,
            // each with its own message.
            if (bundle.containsKey("categoryId")) {
                categoryId = bundle.getString("categoryId")
                    ?: throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }

            // Only this key is optional: absent gives empty, but present with null still throws.
            val searchQuery = if (bundle.containsKey("searchQuery")) {
                bundle.getString("searchQuery")
                    ?: throw IllegalArgumentException("Argument \"searchQuery\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            val searchMode: SearchMode
            if (bundle.containsKey("searchMode")) {
                // The interface check runs only when the key is present; an absent key throws
                // IllegalArgumentException below instead.
                if (!Parcelable::class.java.isAssignableFrom(SearchMode::class.java)
                    && !Serializable::class.java.isAssignableFrom(SearchMode::class.java)
                ) {
                    throw UnsupportedOperationException(
                        SearchMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // bundle.get returns an untyped value, so a value of another type fails the cast
                // with ClassCastException rather than the null-argument error.
                searchMode = bundle.get("searchMode") as SearchMode?
                    ?: throw IllegalArgumentException("Argument \"searchMode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"searchMode\" is missing and does not have an android:defaultValue")
            }
            return SearchFragmentDSArgs(categoryId, searchMode, searchQuery)
        }

        /**
         * Same rules and order as fromBundle, without the class loader step, since values are read
         * through typed get calls.
         */
        @JvmStatic fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentDSArgs {
            val categoryId: String
            if (savedStateHandle.contains("categoryId")) {
                categoryId = savedStateHandle.get<String?>("categoryId")
                    ?: throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }

            val searchQuery = if (savedStateHandle.contains("searchQuery")) {
                savedStateHandle.get<String?>("searchQuery")
                    ?: throw IllegalArgumentException("Argument \"searchQuery\" is marked as non-null but was passed a null value")
            } else {
                ""
            }

            val searchMode: SearchMode
            if (savedStateHandle.contains("searchMode")) {
                if (!Parcelable::class.java.isAssignableFrom(SearchMode::class.java)
                    && !Serializable::class.java.isAssignableFrom(SearchMode::class.java)
                ) {
                    throw UnsupportedOperationException(
                        SearchMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                searchMode = savedStateHandle.get<SearchMode?>("searchMode")
                    ?: throw IllegalArgumentException("Argument \"searchMode\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"searchMode\" is missing and does not have an android:defaultValue")
            }
            return SearchFragmentDSArgs(categoryId, searchMode, searchQuery)
        }
    }
}
