/*
 * Polls a lazy list while the screen is resumed and calls onReadyToTrackTapeKey once an item keyed
 * by the given class has been at least 30% inside the viewport on three polls spaced 300 ms apart.
 * A lifecycle effect flips a shared visible flag, and because that flag keys the polling effect,
 * each resume starts a new polling loop. A snapshot map holds a count per key. Keys that reach the
 * maximum stay in the map, so they are reported only once. Keys below the maximum are dropped when
 * they leave the visible items, so their count starts over.
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.compose.LifecycleResumeEffect
import kotlin.reflect.KClass
import kotlinx.coroutines.delay

@Composable
internal fun <K : Any> GWatchDog(
    keyClass: KClass<K>,
    listState: LazyListState,
    fraction: Float,
    periodMillis: Long,
    // must launch coroutine inside
    onReadyToTrackTapeKey: suspend (K) -> Unit,
) {
    // used to avoid duplicate analytics event for same item visibility
    val visibilityCounts = remember { SnapshotStateMap<K, Int>() }
    // used to stop periodic check if view paused or disposed
    val visible = remember { mutableStateOf(true) }
    // Resume sets the flag to true and pause or dispose sets it to false, so the polling effect
    // below is relaunched on each change.
    LifecycleResumeEffect(Unit) {
        visible.value = true
        onPauseOrDispose { visible.value = false }
    }
    LaunchedEffect(listState, fraction, periodMillis, visible.value) {
        // While paused, the relaunched effect exits at once, so no polling happens until the next
        // resume.
        if (!visible.value) return@LaunchedEffect
        delay(VISIBILITY_TIMER_PERIOD)
        while (true) {
            val visibleItemsIdsAndFraction: Map<K, Float> =
                listState.getVisibleItemsIdsAndFraction(keyClass)

            // clear item data that isn't visible anymore
            visibilityCounts.keys.removeIf { key: K ->
                (visibilityCounts[key] != VISIBILITY_MAX_COUNTER) &&
                    !visibleItemsIdsAndFraction.keys.contains(key)
            }

            visibleItemsIdsAndFraction
                .forEach { (key: K, fraction: Float) ->
                    if (fraction < VISIBILITY_THRESHOLD) return@forEach

                    val visibilityCount = visibilityCounts[key] ?: 0
                    val visibilityCountIncremented = visibilityCount + 1

                    // For example, the count goes 1, 2, 3; on the third pass the callback fires
                    // and 3 is stored. Later passes compute 4, which fails both checks, so the
                    // stored value stays 3.
                    if (visibilityCountIncremented == VISIBILITY_MAX_COUNTER) {
                        // don't use coroutine scope. Take over its lifecycle
                        onReadyToTrackTapeKey(key)
                    }
                    if (visibilityCountIncremented <= VISIBILITY_MAX_COUNTER) {
                        // update data
                        visibilityCounts[key] = visibilityCountIncremented
                    }
                }

            // The flag is checked after each pass so the loop ends once the screen is paused.
            if (visible.value.not()) break
            delay(VISIBILITY_TIMER_PERIOD)
        }
    }
}

const val VISIBILITY_MAX_COUNTER = 3
const val VISIBILITY_THRESHOLD = 0.3f
const val VISIBILITY_TIMER_PERIOD = 300L
