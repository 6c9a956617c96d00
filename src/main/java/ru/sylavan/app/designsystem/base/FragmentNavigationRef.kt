package ru.sylavan.app.designsystem.base

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Ссылка на [BaseComposeFragmentDS] для обработки навигационных событий.
 *
 * @param receiver Фрагмент, который обработает навигацию.
 */
class FragmentNavigationRef(
    private val receiver: BaseComposeFragmentDS,
) : (CommonNavigation) -> Unit {
    /**
     * Delegates directly to the fragment's handler, so behaviour depends entirely on that
     * fragment's navigation handling.
     */
    override fun invoke(navigation: CommonNavigation) {
        receiver.handleNavigation(navigation)
    }
}
