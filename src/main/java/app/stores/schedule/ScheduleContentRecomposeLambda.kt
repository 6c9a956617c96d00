package app.stores.schedule

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.presentation.stores.schedule.ds.ScheduleContent

// Recomposes the schedule content with the arguments of the previous composition
class ScheduleContentRecomposeLambda(
    val title: String,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Setting bit 1 forces this recomposition instead of letting it be skipped.
        ScheduleContent(title, p1, updateChangedFlags(changed or 1))
    }
}
