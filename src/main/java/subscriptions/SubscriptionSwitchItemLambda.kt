/*
 * A recomposition callback that re-invokes screen.SwitchItem with the arguments captured at
 * creation. It ignores the changed argument it receives. Instead, the stored compostable flags,
 * with the lowest bit set, go through updateChangedFlags and are passed on with the given
 * composer.
 */
package subscriptions

import ru.sylavan.app.presentation.profile.subscriptions.ds.SubscriptionsFragmentDS
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import task.TaskRequest

class SubscriptionSwitchItemLambda(
    val screen: SubscriptionsFragmentDS,
    val url: TaskRequest,
    val action: Boolean,
    val toggleHandler: (Boolean) -> Unit,
    val data: (String) -> Unit,
    val compostable: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        screen.SwitchItem(
            url,
            action,
            toggleHandler,
            data,
            composer,
            updateChangedFlags(compostable or 0x1)
        )
    }
}
