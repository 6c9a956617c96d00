package app.profile

import androidx.compose.ui.focus.i_2
import kotlinx.coroutines.launch
import lifecycle.StartEffectScope
import menu.ContextMenuScope
import menu.MenuState
import ru.sylavan.app.presentation.auth.solmetec.step1.ProfileNameFillingFragmentDS
import selection.CopyAction
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.SelectAllAction
import selection.SelectionManager
import textmenu.MenuItemKind
import textmenu.MenuItemLabel

class EffectLambda(
    val variant: Int,
    val arg1: Any?,
    val arg2: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Variant zero is the start effect; any other value builds the text context menu.
        return when (variant) {
            0 -> {
                val effectScope = value as StartEffectScope
                val fragment = arg1 as ProfileNameFillingFragmentDS
                val focusTarget = arg2 as i_2
                // Focus clearing runs on the fragment's scope, so it is not cancelled by this
                // effect's stop or dispose.
                fragment.compositionScope.launch {
                    DelayedFocusClearCoroutine(focusTarget).run()
                }
                // Nothing needs undoing on stop or dispose, hence the empty handler.
                effectScope.onStopOrDispose { }
            }
            else -> {
                val menuScope = value as ContextMenuScope
                val menuState = arg1 as MenuState
                val selectionManager = arg2 as SelectionManager
                // Copy is shown in either case but enabled only when the selection can be copied.
                val copyEnabled = selectionManager.canCopy()
                ContextMenuScope.addItem(
                    menuScope, MenuItemLabel(MenuItemKind.Copy), copyEnabled,
                    CopyAction(menuState, selectionManager)
                )
                // Select all is disabled once everything is already selected.
                val selectAllEnabled = !selectionManager.isAllSelected()
                ContextMenuScope.addItem(
                    menuScope, MenuItemLabel(MenuItemKind.SelectAll), selectAllEnabled,
                    SelectAllAction(menuState, selectionManager)
                )
                listOf(Unit, Unit)
                Unit
            }
        }
    }
}
