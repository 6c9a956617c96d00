package ru.sylavan.app.presentation.main.general.home.jalsanex.ds

import com.google.android.material.textfield.o_2

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Adapts a navigation callback into a String handler; every invocation forwards its link.
 */
class StringActionLambda(
    private val action: (CommonNavigation) -> Unit
) : (String) -> Unit {
    override fun invoke(link: String) {
        // Hands the navigation callback and the link to a shared helper
        o_2.a(action, link)
    }
}
