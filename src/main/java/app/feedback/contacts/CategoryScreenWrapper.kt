/*
 * Calls CategoryScreen on the captured screen object again, with the same arguments it was first
 * given, as a function of a Composer and an Int.
 */
package app.feedback.contacts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.feedback.ds.CategoryFragmentDS
import ru.sylavan.app.presentation.feedback.model.FeedbackItem

final class CategoryScreenWrapper(
    val screen: CategoryFragmentDS,
    val enabled: Boolean,
    val state: AppError,
    val sideEffects: Flow<CommonSideEffect>,
    val onNavigation: Function1<CommonNavigation, Unit>,
    val onBack: Function0<Unit>,
    val items: List<FeedbackItem>?,
    val onItemClick: Function1<FeedbackItem, Unit>,
    val `$changed`: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming Int is ignored. The flags come from $changed with its low bit forced on, so 6
     * becomes 7, and are then passed through the Compose updateChangedFlags helper.
     */
    override fun invoke(`$composer`: Composer, p2: Int) {
        this@CategoryScreenWrapper.screen.CategoryScreen(
            this@CategoryScreenWrapper.enabled,
            this@CategoryScreenWrapper.state,
            this@CategoryScreenWrapper.sideEffects,
            this@CategoryScreenWrapper.onNavigation,
            this@CategoryScreenWrapper.onBack,
            this@CategoryScreenWrapper.items,
            this@CategoryScreenWrapper.onItemClick,
            `$composer`,
            updateChangedFlags(this@CategoryScreenWrapper.`$changed` or 1)
        )
    }
}
