package app.stores.schedule

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.stores.schedule.ds.ScheduleContent

class ScheduleContentComposable(
    val title: String
) {
    /**
     * Content slot that shows the schedule for title; the scope receiver is not used.
     */
    @Composable
    operator fun invoke(scope: BoxScope) {
        ScheduleContent(title)
    }
}
