package ru.sylavan.app.presentation.profile.promocode.ds


import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Adapts a plain string callback into the navigation callback it wraps, so string-based UI can
 * drive navigation.
 */
internal class PromoCodeNavigateCallback(
    private val onNavigate: (CommonNavigation) -> Unit
) : (String) -> Unit {
    override fun invoke(navigationTarget: String) {
        // Hands the target string over to the navigation callback
        onNavigate(CommonNavigation.HandleUrlOrDeeplink(navigationTarget))
    }
}
