/*
 * Decides from each last-visible index whether to request the next page. It sets the shared
 * pagingTriggered flag and calls the current callback held in update; nothing happens while
 * isEnabled or isLoading is true.
 */
package app.newpage.effects

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

class NewPageCollector(
    private val isEnabled: Boolean,
    private val isLoading: Boolean,
    private val itemCount: Int,
    private val visibleItemsCountToTriggerPaging: Int,
    private val pagingTriggered: MutableState<Boolean>,
    private val update: State<() -> Unit>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        Log.d("NewPageEffect", "$isEnabled - $isLoading - $value - $itemCount - $visibleItemsCountToTriggerPaging")
        if (!isEnabled && !isLoading) {
            // Requests the next page a few items before the end, or once when the last item becomes visible.
            if (value == itemCount - 1 - visibleItemsCountToTriggerPaging) {
                Log.d("NewPageEffect", "1")
                // With itemCount 20 and a threshold of 3, index 16 requests a page each time it
                // arrives, whether or not the flag is set. Index 19 requests one only while the
                // flag is false.
                pagingTriggered.value = true
                update.value()
            } else if (
                value == itemCount - 1 && !pagingTriggered.value
            ) {
                Log.d("NewPageEffect", "2")
                pagingTriggered.value = true
                update.value()
            }
        }
    }
}
