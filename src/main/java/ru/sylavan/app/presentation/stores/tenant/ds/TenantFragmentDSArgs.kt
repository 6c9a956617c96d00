/*
 * Holds the tenant screen's navigation arguments, a TenantDomain and a store id. It converts them
 * to and from a Bundle or a SavedStateHandle under the keys "tenant" and "storeId". Both readers
 * check the same rules in the same order: the tenant key is present, TenantDomain is Parcelable or
 * Serializable, the tenant is non-null, then the storeId key is present and non-null. Any failed
 * check throws before an instance is built. Both writers store the tenant as Parcelable when
 * possible and otherwise as Serializable, so the matching reader can read the result back.
 */
package ru.sylavan.app.presentation.stores.tenant.ds

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.sylavan.app.domain.model.stores.TenantDomain

/**
 * Both fields are non-null, so every reader rejects a missing or null value instead of filling in
 * a default.
 */
data class TenantFragmentDSArgs(
    val tenant: TenantDomain,
    val storeId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TenantFragmentDSArgs {
            // A key stored with a null value passes this presence check and fails at the non-null
            // check below, so "missing" and "null" get different messages.
            if (!savedStateHandle.contains("tenant")) {
                throw IllegalArgumentException("Required argument \"tenant\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(TenantDomain::class.java) && !Serializable::class.java.isAssignableFrom(
                    TenantDomain::class.java))
            {
                throw UnsupportedOperationException("${TenantDomain::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The value is read as nullable so that a stored null reaches the elvis operator
                // and throws with the non-null message.
                val tenant = savedStateHandle.get<TenantDomain?>("tenant")
                    ?:
                    throw IllegalArgumentException("Argument \"tenant\" is marked as non-null but was passed a null value")
                val storeId: String
                if (!savedStateHandle.contains("storeId")) {
                    throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
                } else {
                    storeId = savedStateHandle.get<String?>("storeId")
                        ?:
                        throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value")
                    return TenantFragmentDSArgs(tenant, storeId)
                }
            }
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): TenantFragmentDSArgs {
            // The class loader is set before any value is read so the Bundle can resolve
            // TenantDomain's class when it unparcels the tenant.
            bundle.classLoader = TenantFragmentDSArgs::class.java.classLoader
            if (!bundle.containsKey("tenant")) {
                throw IllegalArgumentException("Required argument \"tenant\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(TenantDomain::class.java) &&
                !Serializable::class.java.isAssignableFrom(TenantDomain::class.java)
            ) {
                throw UnsupportedOperationException("${TenantDomain::class.java.name } must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The raw value is cast to nullable TenantDomain so that null falls through to the
                // elvis throw; a non-null value of another type throws ClassCastException here
                // instead.
                val tenant = bundle.get("tenant") as TenantDomain?
                    ?:
                    throw IllegalArgumentException("Argument \"tenant\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("storeId")) {
                    throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
                } else {
                    // A null string value ends up here, after the presence check has already
                    // passed.
                    val storeId: String = bundle.getString("storeId")
                        ?: throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
                    return TenantFragmentDSArgs(tenant, storeId)
                }
            }
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // When TenantDomain is both Parcelable and Serializable, the Parcelable branch wins; the
        // final branch throws only when it is neither, which mirrors the readers' check.
        if (Parcelable::class.java.isAssignableFrom(TenantDomain::class.java)) {
            result.putParcelable("tenant", this.tenant as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TenantDomain::class.java)) {
            result.putSerializable("tenant", this.tenant as Serializable)
        } else {
            throw UnsupportedOperationException("${TenantDomain::class.java.name } must implement Parcelable or Serializable or must be an Enum.")
        }
        // The store id is written last and needs no type check, since String always fits a Bundle.
        result.putString("storeId", this.storeId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // A fresh handle is created with the same two keys, so fromSavedStateHandle can rebuild an
        // equal instance from it.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TenantDomain::class.java)) {
            result["tenant"] = this.tenant as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(TenantDomain::class.java)) {
            result["tenant"] = this.tenant as Serializable
        } else {
            throw UnsupportedOperationException("${TenantDomain::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result["storeId"] = this.storeId
        return result
    }
}
