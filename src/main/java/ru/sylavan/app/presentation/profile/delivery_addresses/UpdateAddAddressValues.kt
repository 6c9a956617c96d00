package ru.sylavan.app.presentation.profile.delivery_addresses

/**
 * Keys of the result the pick-address screen hands back in result mode: the picked address and
 * its default name.
 */
object UpdateAddAddressValues {
    const val FULL_ADDRESS_KEY = "fullAddress"
    const val DEFAULT_NAME_KEY = "defaultName"
}
