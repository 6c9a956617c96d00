package sideeffect

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation

// Navigation effects are delivered on the main dispatcher without suspending
suspend fun BaseComposeViewModelDS.emitNavSideEffect(navigation: CommonNavigation): Unit = withContext(Dispatchers.Main.immediate) {
    // trySend never suspends; if the channel cannot take the value right now, this navigation
    // event is dropped rather than awaited.
    _sideNavigationEffect.trySend(navigation)
}
