/*
 * Wraps a String callback in a class forwarding each call unchanged.
 */
package ru.sylavan.app.designsystem.wevview

class StringCallbackAdapter(private val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(url: String) {
        callback(url)
    }
}
