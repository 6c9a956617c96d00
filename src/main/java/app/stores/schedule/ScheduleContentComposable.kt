package app.stores.schedule

import androidx.compose.runtime.Composer
import m1.j_2
import ru.sylavan.app.presentation.stores.schedule.ds.ScheduleContent

class ScheduleContentComposable(
    val title: String,
    val changed: Int
) : Function3<j_2, Composer, Int, Unit> {
    /**
     * Content slot that shows the schedule for title; the j_2 receiver is not used.
     */
    override fun invoke(p1: j_2, p2: Composer, p3: Int) {
        // Nothing changed since the last composition: keep the existing content
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Only the lowest change bits, those for title, are passed on to ScheduleContent.
            ScheduleContent(title, p2, changed and 0xe)
        }
    }
}
