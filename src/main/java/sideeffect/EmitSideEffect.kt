package sideeffect

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonSideEffect

/**
 * send suspends until the channel accepts the effect, so no effect is dropped; the caller waits
 * instead.
 */
suspend fun BaseComposeViewModelDS.emitSideEffect(effect: CommonSideEffect): Unit = withContext(Dispatchers.Main.immediate) {
    // Side effects are always delivered on the main dispatcher
    _sideEffect.send(effect)
}
