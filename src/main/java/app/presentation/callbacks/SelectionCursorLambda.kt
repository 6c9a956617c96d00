/*
 * Acts as a zero-argument callback whose behaviour is chosen by kind, and holder and pos must be
 * of the types that kind casts them to. Kind 0 forwards a click to a ViewClickHandler and returns
 * Unit. Any other kind computes an Offset for the selection magnifier from a SelectionController
 * and a state holding the magnifier's PackedSize.
 */
package app.presentation.callbacks

import android.view.View
import click.ViewClickHandler
import geometry.Offset
import handles.SelectionHandle
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.State
import selection.SelectionController
import selection.SelectionMagnifier
import size.PackedSize

class SelectionCursorLambda(
    val kind: Int,
    val holder: Any,
    val pos: Any
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                (holder as ViewClickHandler).invoke(pos as View)
                Unit
            }
            else -> {
                val manager = holder as SelectionController
                // The size is read from the state on every call, so a changed size is used without
                // rebuilding this callback.
                val magnifierSize = ((pos as State<*>).value as PackedSize).packedValue
                // Without a selection or a dragged handle the position stays unspecified
                Offset(
                    manager.selection?.let { selection ->
                        when (manager.handle) {
                            null -> Offset.UNSPECIFIED
                            // The magnifier is centred at whichever end of the selection the
                            // dragged handle belongs to.
                            SelectionHandle.SelectionStart ->
                                SelectionMagnifier.magnifierCenter(manager, magnifierSize, selection.start)
                            SelectionHandle.SelectionEnd ->
                                SelectionMagnifier.magnifierCenter(manager, magnifierSize, selection.end)
                            // A Cursor handle is rejected with an IllegalStateException.
                            SelectionHandle.Cursor -> error("SelectionContainer does not support cursor")
                        }
                    } ?: Offset.UNSPECIFIED
                )
            }
        }
}
