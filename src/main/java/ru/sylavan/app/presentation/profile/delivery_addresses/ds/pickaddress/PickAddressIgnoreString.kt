package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

/**
 * Discards every text change, so an input field's shown value stays the same.
 */
object PickAddressIgnoreString : Function1<String, Unit> {
    override fun invoke(text: String) {
        // Text changes are ignored.
    }
}
