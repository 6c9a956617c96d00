/*
 * A recomposition callback that reruns screen.SubscriptionsScreenPreview with the given composer.
 * It ignores its changed argument and passes the stored pos flags, lowest bit set, through
 * updateChangedFlags.
 */
package subscriptions

import ru.sylavan.app.presentation.profile.subscriptions.ds.SubscriptionsFragmentDS
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SubscriptionsScreenPreviewLambda(
    val screen: SubscriptionsFragmentDS,
    val pos: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        screen.SubscriptionsScreenPreview(
            composer,
            updateChangedFlags(pos or 0x1)
        )
    }
}
