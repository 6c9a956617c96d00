/*
 * Forwards a value only when it is at most 255 characters. A 256-character paste is dropped whole,
 * not truncated.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

class MaxLengthStringCallback(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        if (newValue.length <= 255) {
            callback(newValue)
        }
    }
}
