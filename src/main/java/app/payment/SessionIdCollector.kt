/*
 * Shows each emitted session id in sessionIdView. The view is hidden when SdkUtils.nullIfMinusOne
 * returns null or an empty string, although its text is still set.
 */
package app.payment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class SessionIdCollector(
    private val binding: StateSink,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        binding.sessionIdView.setText(value)
        val textView = binding.sessionIdView
        val visibility = if (SdkUtils.nullIfMinusOne(value)?.isNotEmpty() == true) View.VISIBLE else View.GONE
        textView.setVisibility(visibility)
    }
}
