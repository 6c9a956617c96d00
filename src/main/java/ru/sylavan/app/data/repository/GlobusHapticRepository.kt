/*
 * Plays vibration patterns on the given Vibrator for error and loading feedback. The error
 * feedback is a three-step waveform built from the constants below. The loading feedback uses a
 * predefined click on Android 10 and later, and a 20 ms one-shot pulse on older versions.
 */
package ru.sylavan.app.data.repository

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import ru.sylavan.app.domain.repository.HapticRepository

class GlobusHapticRepository(
    private val vibrator: Vibrator,
) : HapticRepository {

    override fun makeErrorFeedback() {
        // Indexes 0 and 2 vibrate for 100 ms at the default amplitude, and index 1 pauses for 50
        // ms at amplitude 0. This gives on 100, off 50, on 100, and the repeat index of -1 plays
        // it once.
        val timings = LongArray(NEW_PATTERN_SIZE) {
            when (it) {
                0, 2 -> ERROR_DURATION_MILLIS
                else -> OFF_DURATION_MILLIS // off
            }
        }
        val amplitudes = IntArray(NEW_PATTERN_SIZE) {
            when (it) {
                0, 2 -> VibrationEffect.DEFAULT_AMPLITUDE
                else -> NO_VIBRATION_AMPL
            }
        }
        val vibrationEffect = VibrationEffect.createWaveform(timings, amplitudes, -1)
        vibrator.vibrate(vibrationEffect)
    }

    override fun makeLoadingFeedback() {
        // Predefined effects such as EFFECT_CLICK exist only from API 29, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val vibrationEffect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
            vibrator.vibrate(vibrationEffect)
        } else {
            vibrator.vibrate(VibrationEffect.createOneShot(LOADING_DURATION_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    companion object {
        const val OLD_PATTERN_SIZE = 4
        const val NEW_PATTERN_SIZE = 3

        const val LOADING_DURATION_MILLIS = 20L

        const val NO_VIBRATION_AMPL = 0
        const val OFF_DURATION_MILLIS = 50L

        const val ERROR_DURATION_MILLIS = 100L
    }

}
