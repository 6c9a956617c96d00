package app.stores.schedule

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.stores.schedule.ds.ScheduleContent

// The schedule content with the arguments of the previous composition
class ScheduleContentRecomposeLambda(
    val title: String
) {
    @Composable
    operator fun invoke() {
        ScheduleContent(title)
    }
}
