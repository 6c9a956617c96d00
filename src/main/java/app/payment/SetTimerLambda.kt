/*
 * Stores the timer in timerState as a Long; a fractional value is truncated.
 */
package app.payment

class SetTimerLambda(private val timerState: OtpTimerState) : (Number) -> Unit {
    override fun invoke(timer: Number) {
        val timerPart = timer.toLong()
        timerState.timerValue = timerPart
    }
}
