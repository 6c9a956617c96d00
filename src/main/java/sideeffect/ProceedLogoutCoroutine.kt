/*
 * Sends one Unit to the model's auth-failed effect on the main thread, without redispatching if
 * already there.
 */
package sideeffect

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.sylavan.app.designsystem.base.BaseComposeViewModel

suspend fun proceedLogout(model: BaseComposeViewModel<*, *, *>): Unit =
    withContext(Dispatchers.Main.immediate) { model._authFailedEffect.send(Unit) }
