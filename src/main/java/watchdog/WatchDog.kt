/*
 * Decides when a banner has stayed visible long enough to be tracked. A composable supplies a
 * counter that rises each second while the lifecycle is resumed. Callers pass that tick, a banner
 * key and its visibility to onBannerTick, which queues the work on a single-thread dispatcher, so
 * the key sets are changed from one thread. A new tick value closes the previous tick's group of
 * keys and advances their run counts, and the callback fires when a key reaches three ticks in a
 * row.
 */
package watchdog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LifecycleResumeEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

public class WatchDog<K>(
    private val onReadyToTrackBanner: (K) -> Unit,
) {

    internal val dispatcher = newSingleThreadContext("WatchDogDummyDispatcher")
    private val scope = CoroutineScope(dispatcher)

    private val visibleBannerKeys = mutableSetOf<K>()
    /**
     * Counts stop at 3, and keys absent from the closing group are removed, so a count covers only
     * consecutive ticks.
     */
    internal val visibleBannerRepeats = mutableMapOf<K, Int>()

    private var lastKeyTick = 0

    @Composable
    public fun getReconfigurator(): MutableIntState {
        val flag = remember { mutableStateOf(true) }

        LifecycleResumeEffect(Unit) {
            flag.value = true
            ResetFlagOnDispose(this, flag)
        }

        val state = remember { mutableIntStateOf(0) }

        // The loop ends when the flag turns false and starts again when the flag turns true.
        LaunchedEffect(flag.value) {
            withContext(dispatcher) {
                // Counts up once per second while the lifecycle stays resumed.
                while (flag.value) {
                    delay(1000L)
                    // At Int.MAX_VALUE the counter goes back to 0 rather than overflowing.
                    state.intValue = if (state.intValue == Int.MAX_VALUE) 0 else state.intValue + 1
                }
            }
        }

        return state
    }

    private val zoom = mutableFloatStateOf(1f)

    public fun onBannerTick(tick: Int, key: K, visibility: Float) {
        scope.launch {
            // Banners that are barely visible are ignored.
            if (zoom.floatValue * visibility < 0.3f) return@launch

            handleTick(key = key, tick = tick)
        }
    }

    private fun handleTick(key: K, tick: Int) {
        // Only a larger tick closes the group; a repeated or smaller tick just adds the key.
        if (tick > lastKeyTick) {
            visibleBannerRepeats.keys.removeIf { visibleBannerKeys.contains(it).not() }

            // A banner is reported once it has been visible for three ticks in a row.
            visibleBannerKeys.forEach {
                val newCount = (visibleBannerRepeats[it] ?: 0) + 1

                if (newCount == 3) {
                    onReadyToTrackBanner(it)
                }

                // Capping the count at 3 means the callback does not fire again while the key
                // stays visible.
                if (newCount <= 3) {
                    visibleBannerRepeats[it] = newCount
                }
            }

            visibleBannerKeys.clear()
        }

        visibleBannerKeys.add(key)
        lastKeyTick = tick
    }
}
