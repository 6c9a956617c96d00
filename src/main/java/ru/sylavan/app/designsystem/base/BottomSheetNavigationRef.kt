package ru.sylavan.app.designsystem.base

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Ссылка на [BaseBottomSheetFragmentDS] для обработки навигации.
 *
 * @param receiver Фрагмент, который обработает навигацию.
 */
class BottomSheetNavigationRef(
    private val receiver: BaseBottomSheetFragmentDS,
) : (CommonNavigation) -> Unit {
    /**
     * Forwards every navigation event to the same fragment that was captured at construction, so
     * the ref must not outlive that fragment.
     */
    override fun invoke(navigation: CommonNavigation) {
        receiver.handleNavigation(navigation)
    }
}
