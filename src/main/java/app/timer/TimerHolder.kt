/*
 * Process-wide holder: timerLazy starts a dedicated HandlerThread and wraps its looper on first
 * access only, while scheduler and timerSource are mutable slots left null until assigned.
 */
package app.timer

import android.os.HandlerThread
import app.device.DeviceTimer
import app.looper.LooperScheduler
import app.schedule.Scheduler

internal object TimerHolder {

    val timerLazy: Lazy<LooperScheduler> = lazy(TimerLooperFactory)

    var scheduler: Scheduler? = null
    var timerSource: DeviceTimer? = null

    object TimerLooperFactory : Function0<LooperScheduler> {
        override fun invoke(): LooperScheduler {
            val timerThread = HandlerThread("Timer thread")
            timerThread.start()
            return LooperScheduler(timerThread.looper)
        }

    }
}
