package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.Message
import app.theme.AppDimens as AppSizes

/**
 * Shows the selection checkbox with a provided minimum interactive size, so the checkbox can be
 * smaller than the default touch target.
 */
class SelectionCheckboxVisibility(
    val messageState: MessageListItem.MessageWithEditState,
    val onSelectionChange: (Message, Boolean) -> Unit,
    val changedFlags: Int
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        val minimumSize = d2.d2_2.a_5 provides AppSizes.checkboxMinSize
        CompositionLocalProvider(
            minimumSize,
            p2.c_2.b(
                -1907591982,
                composer,
                MessageSelectionCheckbox(
                    messageState,
                    onSelectionChange,
                    changedFlags
                )
            ),
            composer,
            56
        )
    }
}
