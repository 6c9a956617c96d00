/*
 * Suspends until the fragment is destroyed, restarting a FlowCollectCoroutine2 over func and dep
 * each time its lifecycle reaches state.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun LifecycleRepeatingJob(
    letter: PhoneNumberFragment,
    state: Lifecycle.State,
    func: kk.r0_2<*>,
    dep: PhoneNumberFragment,
) = letter.repeatOnLifecycle(
    state,
    FlowCollectCoroutine2(
        action = func,
        scope = null,
        expr = dep,
    )
)
