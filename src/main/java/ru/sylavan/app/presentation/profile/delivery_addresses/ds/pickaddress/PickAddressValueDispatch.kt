/*
 * Same behavior as PickAddressValueAction: each call sends the captured value to onValueSelected.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

public class PickAddressValueDispatch(
    private val onValueSelected: (String) -> Unit,
    private val value: String,
) : Function0<Unit> {
    override fun invoke() {
        onValueSelected.invoke(value)
    }
}
