/*
 * When invoked, sets the held Intent's flags to FLAG_ACTIVITY_NEW_TASK alone, replacing any
 * earlier flags.
 */
package app.payment

import android.content.Intent

class NewTaskIntentAction(
    private val extraHolder: Intent,
) : () -> Unit {
    override fun invoke() {
        extraHolder.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
