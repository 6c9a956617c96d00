package ru.sylavan.app.designsystem.base

import androidx.compose.runtime.State
import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Suspend-функция для обработки текущего навигационного события фрагмента.
 *
 * @param fragment Фрагмент-приёмник навигационных событий.
 * @param navigationState Состояние с текущим навигационным событием.
 */
class FragmentNavigationCollector(
    private val fragment: BaseComposeFragmentDS,
    private val navigationState: State<CommonNavigation>,
) {
    /**
     * Handles only the current state value once per call; it does not keep observing, so the
     * caller must call it again whenever the state changes.
     */
    suspend fun collect() {
        fragment.handleNavigation(navigationState.value)
    }
}
