package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Bottom sheet shown inside an AnimatedVisibility block. When parameters is null, nothing is
 * composed.
 */
class MessageListBottomSheetVisibility(
    val parameters: MessageListBottomSheetParameters?,
    val onEditClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val onDismiss: () -> Unit,
    val changedFlags: Int
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        parameters?.let {
            run {
                MessageListBottomSheet(
                    null,
                    it,
                    onEditClick,
                    onDeleteClick,
                    onDismiss,
                    composer,
                    changedFlags shr 9 and 0xfff0,
                    1
                )
            }
        }
    }
}
