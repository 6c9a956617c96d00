/*
 * One Function1 class serves three callbacks, picked by kind. Kind 0 reacts to a User by setting
 * the fragment's check-refusal flag and rebuilding the list. Kind 1 stores a string capped at 40
 * characters in a MutableState. Any other kind registers a dispose action on a
 * DisposableEffectScope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import androidx.compose.runtime.MutableState
import ru.sylavan.app.domain.model.User
import ru.sylavan.app.presentation.main.general.home.HomeFragment
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.DisposableEffectScope

/**
 * Handles one of several callbacks on [target], chosen by [kind].
 */
class HomeUserLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : kotlin.jvm.internal.Lambda<kotlin.Any?>(1), kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {
    public override fun invoke(arg: kotlin.Any?): kotlin.Any? {
        // Each branch casts target and arg without checks, so a kind paired with the wrong objects
        // throws ClassCastException.
        return when (kind) {
            0 -> {
                val user = arg as User
                val fragment = target as HomeFragment
                // The flag is true only when the user's emailReceipt is false.
                fragment.controller.showCheckRefusal = !user.emailReceipt
                // buildList runs after the flag is set, so the rebuilt list sees the new value.
                fragment.controller.buildList()
                kotlin.Unit
            }
            // A 45-character input keeps its first 40 characters, while shorter text is stored
            // unchanged.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<String>).value = (arg as String).take(40)
                kotlin.Unit
            }
            // The text field's selection toolbar is hidden when the effect leaves the composition.
            else -> (arg as DisposableEffectScope).onDispose { (target as TextFieldSelectionManager).hideSelectionToolbar() }
        }
    }

}
