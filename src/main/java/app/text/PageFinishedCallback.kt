/*
 * Ignores the received value and runs onPageFinished whenever a value arrives.
 */
package app.text

import android.webkit.ValueCallback

class PageFinishedCallback(
    val onPageFinished: () -> Unit,
) : ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        onPageFinished.invoke()
    }
}
