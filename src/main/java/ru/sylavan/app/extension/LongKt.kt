/*
 * Timer and duration-formatting helpers for Long values.
 */
package ru.sylavan.app.extension

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

/**
 * The receiver is the total duration in milliseconds. The timer is only created, so the caller
 * must call start() on it.
 */
fun Long.countdown(
    tick: Long = 1000L,
    onTickAction: ((Long) -> Unit)? = null,
    block: () -> Unit
): CountDownTimer {
    return object : CountDownTimer(this, tick) {
        override fun onTick(millisUntilFinished: Long) {
            onTickAction?.invoke(millisUntilFinished)
        }

        override fun onFinish() {
            block.invoke()
        }
    }
}

// Не изменяемый неразрывный пробел - &nbsp;
fun Long.getTimesPattern(): String {
    // The receiver is in seconds. Each unit is the total minus the next larger unit. For 90061:
    // days 1, hours 25-24=1, minutes 1501-1500=1, seconds 90061-90060=1.
    val day = TimeUnit.SECONDS.toDays(this).toInt()
    val hours = TimeUnit.SECONDS.toHours(this) - day * 24
    val minute = TimeUnit.SECONDS.toMinutes(this) - TimeUnit.SECONDS.toHours(this) * 60
    val second = TimeUnit.SECONDS.toSeconds(this) - TimeUnit.SECONDS.toMinutes(this) * 60

    // Only the three largest units are shown, zero-padded. The example above gives days, hours and
    // minutes and drops the seconds.
    return when {
        day > 0 -> String.format("%02d\u00a0дн. %02d\u00a0ч. %02d\u00a0мин.", day, hours, minute)
        hours > 0 -> String.format("%02d\u00a0ч. %02d\u00a0мин. %02d\u00a0сек.", hours, minute, second)
        minute > 0 -> String.format("%02d\u00a0мин. %02d\u00a0сек.", minute, second)
        else -> String.format("%02d\u00a0сек.", second)
    }
}
