/*
 * Zero-argument callback that passes the value captured at construction to onValueSelected.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

public class PickAddressValueAction(
    private val onValueSelected: (String) -> Unit,
    private val value: String,
) : Function0<Unit> {
    override fun invoke() {
        onValueSelected.invoke(value)
    }
}
