/*
 * While the owner is resumed, repeatedly waits the watchdog's timer period and then invokes the
 * banner check; run suspends until the owner is destroyed.
 */
package app.analytics.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog.ViewCheckingAction
import ru.sylavan.app.domain.analytics.ViewWatchdogAndroid

class ClockedCheckingJob(
    private val lifecycleOwner: LifecycleOwner,
    private val watchdog: ViewWatchdogAndroid,
    private val bannerTask: ViewCheckingAction,
) {

    suspend fun run() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            while (true) {
                // Pausing cancels this delay, so each resume starts a full period.
                delay(watchdog.timerPeriod)
                bannerTask.invoke()
            }
        }
    }
}
