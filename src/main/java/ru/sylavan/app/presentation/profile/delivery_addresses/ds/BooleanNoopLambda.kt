/*
 * Accepts a selection flag and does nothing with it.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

object BooleanNoopLambda : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
    }
}
