/*
 * Compose content lambda that draws the fragment's subscriptions screen, skipping the call when
 * the runtime reports that nothing has changed.
 */
package ru.sylavan.app.presentation.profile.subscriptions.ds

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import subscriptions.EmptyUnitAction
import subscriptions.NavigationIgnoreLambda
import subscriptions.ToggleStateChangeLambda
import subscriptions.ToggleStateLambda

/**
 * Lambda(2) gives an arity of two, matching the Composer and changed parameters.
 */
internal class SubscriptionsContentLambda(
    private val fragment: SubscriptionsFragmentDS
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // ничего не перерисовываем, если входные данные не изменились
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Apart from composer, every argument is a fixed constant or a singleton instance.
            fragment.SubscriptionsScreen(false, null, kk.f_2.a,
                EmptyUnitAction.instance, NavigationIgnoreLambda.instance,
                    null, ToggleStateLambda.instance, ToggleStateChangeLambda.instance, false,
                    composer, 1188785718)
        }
    }
}
