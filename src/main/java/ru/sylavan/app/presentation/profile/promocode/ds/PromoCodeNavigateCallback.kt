package ru.sylavan.app.presentation.profile.promocode.ds

import com.google.android.material.textfield.o_2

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
        o_2.a(onNavigate, navigationTarget)
    }
}
