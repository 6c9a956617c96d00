/*
 * Keeps one delivery address as Compose state for an add-or-edit screen, builds a display string
 * from it, fills in missing coordinates from a location suggestion, and saves it through the
 * address interactor. The constructor address becomes an AddressImmutable, and init at once passes
 * it to onAddressReceived, which may replace it with a geocoded copy. Each field handler swaps in
 * a whole new copy, so addressString recomputes by itself. Saving builds the profile objects, then
 * adds or updates depending on the id, and only after that fires the one-shot event and analytics.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import ru.sylavan.app.presentation.profile.delivery_addresses.ds.AddressImmutable.Companion.toImmutable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.address.AddressInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.model.AddressProfile
import ru.sylavan.app.domain.model.GeoAddressProfile
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.extension.androidx.lifecycle.OneShotMutableEventState
import ru.sylavan.app.extension.androidx.lifecycle.call

class AddAddressViewModelDS(
    address: Address,
    isNavigateFromEditing: Boolean,
    private val addressInteractor: AddressInteractor,
    private val contextInteractor: ContextInteractor,
    override val analyticsInteractor: AnalyticsInteractor
) : BaseComposeViewModelDS() {

    /**
     * Fired once per successful save; the screen observes it through the read-only
     * addressAddedEvent.
     */
    private val addressAddedMutableEvent = OneShotMutableEventState<Unit>()

    val addressAddedEvent: OneShotEventState<Unit> = addressAddedMutableEvent

    /**
     * With structural equality, assigning a copy equal to the current value does not notify
     * readers or recompute addressString.
     */
    private val addressState = mutableStateOf(address.toImmutable(), structuralEqualityPolicy())
    var address: AddressImmutable
        get() = addressState.value
        private set(v) {
            addressState.value = v
        }

    /**
     * Inside this initializer a bare `address` is the constructor parameter, so the state property
     * is read through `this.address`; the string then follows every edit of the address.
     */
    private val addressStringState: State<String> = derivedStateOf {
        val address = this.address
        // When editing, only street and house are shown; otherwise location comes first and each
        // non-blank part follows after a comma, e.g. location "Moscow", street "Lenina", blank
        // house, apartment "5" gives "Moscow, Lenina, 5".
        if (isNavigateFromEditing) {
            "${address.street}, ${address.house}"
        } else {
            StringBuilder().apply {
                append(address.location)
                if (!address.street.isBlank()) {
                    append(", ${address.street}")
                }
                if (!address.house.isBlank()) {
                    append(", ${address.house}")
                }
                if (!address.building.isBlank()) {
                    append(", ${address.building}")
                }
                if (!address.apartment.isBlank()) {
                    append(", ${address.apartment}")
                }
                if (!address.floor.isBlank()) {
                    append(", ${address.floor}")
                }
                if (!address.porch.isBlank()) {
                    append(", ${address.porch}")
                }
                if (!address.comment.isBlank()) {
                    append(", ${address.comment}")
                }
                if (!address.intercom.isBlank()) {
                    append(", ${address.intercom}")
                }
            }.toString()
        }
    }

    val addressString: String get() = addressStringState.value

    /**
     * Runs after the property initializers above, so addressState already holds the constructor
     * address when the lookup starts.
     */
    init {
        onAddressReceived(this.address)
    }

    /**
     * This screen never shows the full-screen error, so refresh has nothing to retry.
     */
    override fun isFullscreenError(): () -> Boolean = { false }

    override fun onRefreshClick() {
        // do nothing
    }

    fun onAddressNameChange(name: String) {
        address = address.copy(name = name)
    }

    fun onFlatChange(apartment: String) {
        address = address.copy(apartment = apartment)
    }

    fun onFloorChange(floor: String) {
        address = address.copy(floor = floor)
    }

    fun onEntranceChange(porch: String) {
        address = address.copy(porch = porch)
    }

    fun onIntercomChange(intercom: String) {
        address = address.copy(intercom = intercom)
    }

    fun onCommentChange(comment: String) {
        address = address.copy(comment = comment)
    }

    /**
     * If the address has no coordinates, they are looked up
     * from the suggestion for its full address text.
     */
    fun onAddressReceived(address: AddressImmutable) {
        launchLoadingErrorJob {
            // Both coordinates at exactly 0.0 count as missing; only the first suggestion is used,
            // a null latitude or longitude in it falls back to 0.0, and with no suggestion the
            // address is stored unchanged.
            if (address.latitude == 0.0 && address.longitude == 0.0) {
                val addressSuggestion = contextInteractor.getLocationFromSuggestion(address.fullAddress)
                val geoObject = addressSuggestion.suggestions.firstOrNull()?.data
                // The parameter shadows the property, so this.address is needed to write the
                // state.
                this.address = if (geoObject != null) {
                    address.copy(
                        latitude = geoObject.latitude?.toDouble() ?: 0.0,
                        longitude = geoObject.longitude?.toDouble() ?: 0.0
                    )
                } else {
                    address
                }
            } else {
                this.address = address
            }
        }
    }

    fun onSaveClick() {
        launchLoadingErrorJob {
            // Read the state once so every field of the saved profile comes from the same value,
            // even if an edit lands while the job runs.
            val address = this.address
            val geoProfile = GeoAddressProfile(
                address.latitude.toString(),
                address.longitude.toString(),
                address.location,
                address.street,
                address.house,
                address.building,
                address.apartment,
                address.floor,
                address.porch,
                address.comment,
                address.intercom,
                address.fullAddress
            )
            val addressProfile = AddressProfile(
                true,
                address.name,
                geoProfile
            )
            // An empty id marks an address that was never saved, so it is created; any other id
            // updates that stored address.
            if (address.id.isEmpty()) {
                addressInteractor.addAddress(addressProfile)
            } else {
                addressInteractor.updateAddress(address.id, addressProfile)
            }

            // Reached only if the add or update call returns without throwing, so a failed save
            // neither closes the screen through the event nor logs analytics.
            addressAddedMutableEvent.call()
            trackAddAddressEvent("profile_adress_save")
        }
    }

    /**
     * Every event is tagged with the new-address screen name, for both adding and updating.
     */
    private fun trackAddAddressEvent(eventName: String) {
        analyticsInteractor.track(
            eventName,
            hashMapOf(
                "screen" to EcomScreen.PROFILE_NEW_ADDRESS_DATA.screenName
            )
        )
    }
}
