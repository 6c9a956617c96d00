/*
 * Draws the body of the shopping lists screen inside the padding it is given: a column over the
 * theme background that holds either a scrolling column with one reveal menu per list plus an
 * optional new-list button, or a full-screen info message. Lists are shown when there is at least
 * one list or showNewListButton is true, and the message only when both fail. Each row gets share
 * and delete reveal actions and a select action, built once and remembered until their inputs
 * change. The per-row selection test and the message branch both pass listSelection through
 * ShoppingListsFragmentDS.
 */
package app.shoppinglist.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.counter.ButtonType
import app.counter.SimpleButton
import pridetec.CartRevealMenu
import pridetec.RevealItemInfo
import app.event.UniversalEvent
import app.event.InfoItem
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds.ShoppingListsFragmentDS
import app.theme.AppPaddings
import theme.LocalAppColors

/**
 * Holds the screen's state and callbacks and, when invoked with a layout scope, padding, composer
 * and flag word, draws the body; changedFlags feeds the flag words of both the row menus and the
 * new-list button.
 */
class ShoppingListsContent(
    @JvmField val lists: ImmutableList<ShoppingList>,
    @JvmField val showNewListButton: Boolean,
    @JvmField val copyProduct: String?,
    @JvmField val onRetry: () -> Unit,
    @JvmField val onNewList: () -> Unit,
    @JvmField val changedFlags: Int,
    @JvmField val listSelection: h2.q1_2,
    @JvmField val modifier: Modifier,
    @JvmField val onShare: (ShoppingList) -> Unit,
    @JvmField val onDelete: (ShoppingList) -> Unit,
    changedFlags2: Int,
    @JvmField val fragmentDs: ShoppingListsFragmentDS,
    @JvmField val onItemClick: (ShoppingList) -> Unit
) : Lambda<Unit>(4), Function4<m1.j_2, PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        scope: m1.j_2,
        innerPadding: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        // Taken before any group or node opens, so that endToMarker in the message branch can
        // unwind the outer column node and the still-open replace group in one step.
        val marker = composer.currentMarker
        // Bits 0x70 of changed carry what the caller knows about innerPadding; when they are zero
        // the padding is compared here, adding 32 if it changed and 16 if not, so changed = 0 with
        // the same padding gives dirty = 16.
        val dirty = if ((changed and 0x70) == 0) {
            changed or (if (composer.changed(innerPadding)) 32 else 16)
        } else {
            changed
        }
        // Skipping needs bits 0x10 and 0x80 set and bits 0x1, 0x40 and 0x200 clear: dirty = 0x90
        // gives 0x90 and 0x2d1 = 144 and skips if the composer allows it, while dirty = 16 gives
        // 16 and is drawn whether or not the composer is skipping.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            h2.s_2.a
            composer.startReplaceGroup(1551968104)
            val colors = composer.consume(LocalAppColors)
            composer.endReplaceGroup()
            val background = colors.primaryLvl1
            // Background comes before padding(innerPadding) in the chain, so the theme colour also
            // fills the padded edge and not only the content area.
            val columnModifier = Modifier.background(background, RectangleShape)
                .then(androidx.compose.foundation.layout.g_2.b)
                .padding(innerPadding)
            val arrangement = Arrangement.Top
            val alignment = Alignment.Start

            // Outer column node holding the screen body.
            val measurePolicy = m1.p_2.a(arrangement, alignment, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c_2.c(columnModifier, composer)
            val constructor = t3.g_2.a_2.b_5
            if (composer.applier == null) {
                ta.d_2.g()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = t3.g_2.a_2.f
            h2.m4_2.a(setMeasurePolicy, composer, measurePolicy)
            val setLocals = t3.g_2.a_2.e_4
            h2.m4_2.a(setLocals, composer, localMap)
            val setKeyHash = t3.g_2.a_2.g
            // The key hash is pushed only when the node is new or the remembered hash differs from
            // the current one, so an unchanged node keeps its stored hash; the inner column
            // follows the same rule.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                unnamed.LayoutHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = t3.g_2.a_2.d_5
            h2.m4_2.a(setModifier, composer, materialized)
            // This group wraps only the branch decision: the list branch closes it at once, while
            // the message branch leaves it open for endToMarker to close.
            composer.startReplaceGroup(1153669049)
            val empty = lists.isEmpty()
            // With no lists but showNewListButton true, the scrolling column is empty and the
            // screen holds only the new-list button, and that only when copyProduct is null.
            if (!empty || showNewListButton) {
                composer.endReplaceGroup()

                // Scrollable inner column with one reveal menu per list.
                val scrollModifier = h1.n2_2.b(m1.s_2.a(Modifier, 1.0f), h1.n2_2.a(composer))
                val listMeasurePolicy = m1.p_2.a(arrangement, alignment, composer, 0)
                val listKeyHash = composer.compoundKeyHash
                val listLocalMap = composer.currentCompositionLocalMap
                val listMaterialized = androidx.compose.ui.c_2.c(scrollModifier, composer)
                if (composer.applier == null) {
                    ta.d_2.g()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                h2.m4_2.a(setMeasurePolicy, composer, listMeasurePolicy)
                h2.m4_2.a(setLocals, composer, listLocalMap)
                if (composer.inserting || composer.rememberedValue() != listKeyHash) {
                    unnamed.LayoutHelpers.updateCompositeKeyHash(listKeyHash, composer, listKeyHash, setKeyHash)
                }
                h2.m4_2.a(setModifier, composer, listMaterialized)
                composer.startReplaceGroup(1153670196)
                val iterator = lists.iterator()
                var index = 0
                var flags: Int
                while (true) {
                    val hasNext = iterator.hasNext()
                    // flags is reread on every pass and, once the loop exits, still holds
                    // changedFlags, which the new-list button below uses.
                    flags = changedFlags
                    if (!hasNext) {
                        break
                    }
                    val list = iterator.next()
                    val nextIndex = index + 1
                    if (index < 0) {
                        sg.s_2.k()
                    }
                    // Each row's last-change time is converted here and handed to that row's
                    // content.
                    val time = list.lastChangeDateTime.toLocalDateTime()
                    composer.startReplaceGroup(1551968104)
                    h2.s_2.a
                    val itemColors = composer.consume(LocalAppColors)
                    composer.endReplaceGroup()
                    val itemModifier = Modifier.background(itemColors.listItemBackground, RectangleShape)
                    // A row is marked notSelected when the value read from listSelection differs
                    // from its position in lists; positions are unique, so at most one row counts
                    // as selected.
                    val notSelected =
                        ShoppingListsFragmentDS.`_access$ShoppingListsScreen$lambda$2`(listSelection) != index
                    val revealItems = listOf(
                        RevealItemInfo(R.drawable.ic_share, R.drawable.ic_share),
                        RevealItemInfo(R.drawable.ic_delete, R.drawable.ic_delete)
                    )
                    val itemContent = p2.c_2.b(
                        -1678947840,
                        composer,
                        ShoppingListItemContent(fragmentDs, list, time, listSelection, onItemClick, flags)
                    )
                    // The changed checks are joined with non-short-circuit or so every one runs on
                    // each pass; skipping one would shift the slots that later composer calls
                    // read.
                    val shareChanged = composer.changed(onShare) or composer.changed(list)
                    val invalidAction = shareChanged or composer.changed(onDelete)
                    var actionClick = composer.rememberedValue()
                    // The share/delete handler is rebuilt when onShare, the list or onDelete
                    // changed, or when nothing is remembered yet (Composer.Empty); otherwise the
                    // remembered handler is reused.
                    if (invalidAction || actionClick === Composer.Empty) {
                        actionClick = ShoppingListActionClick(onShare, list, onDelete)
                        composer.updateRememberedValue(actionClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onActionClick = actionClick as (RevealItemInfo) -> Unit
                    // The index is boxed so it can go through changed(Any); the select handler is
                    // rebuilt when this row's index or listSelection changed.
                    val indexKey: Any = index
                    val selectionChanged = composer.changed(listSelection)
                    val invalidSelect = composer.changed(indexKey) or selectionChanged
                    var selectClick = composer.rememberedValue()
                    if (invalidSelect || selectClick === Composer.Empty) {
                        selectClick = SelectListClick(listSelection, index)
                        composer.updateRememberedValue(selectClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onSelect = selectClick as () -> Unit
                    // The same outer modifier goes to every row; bits 0xe of changedFlags pass
                    // through and 0x180 is added, so changedFlags = 0x6 gives 0x186.
                    CartRevealMenu(
                        modifier,
                        itemModifier,
                        itemContent,
                        revealItems,
                        onActionClick,
                        notSelected,
                        onSelect,
                        null,
                        false,
                        composer,
                        (flags and 0xe) or 0x180,
                        1824
                    )
                    index = nextIndex
                }
                composer.endReplaceGroup()
                // Closes the scrolling column; the second endNode below closes the outer column.
                composer.endNode()
                if (copyProduct == null) {
                    // The button flags move bits 0x1c00000 of changedFlags up three places into
                    // 0xe000000 and add 0xc00, so changedFlags = 0x1000000 gives 0x8000c00.
                    SimpleButton(
                        Modifier.padding(AppPaddings.buttonPadding),
                        R.string.new_list,
                        ButtonType.Primary,
                        false,
                        null,
                        null,
                        onNewList,
                        composer,
                        ((flags shl 3) and 0xe000000) or 0xc00,
                        244
                    )
                }
                composer.endNode()
                h2.s_2.a
            } else {
                // copyProduct picks the message text: non-null gives the cannot-copy message, null
                // the no-lists message; either way the primary button is titled new shopping list
                // and calls onRetry.
                val message = if (copyProduct != null) {
                    R.string.shopping_list_cannot_copy_product
                } else {
                    R.string.no_shopping_lists_message
                }
                InfoItem(
                    null,
                    UniversalEvent.FullscreenEvent(
                        icon = R.drawable.ic_error_big,
                        needGreyRoundBg = true,
                        subtitle = ag.h_2.f(composer, message),
                        primaryBtnTitle = ag.h_2.f(composer, R.string.new_shopping_list),
                        onPrimaryBtnClick = onRetry
                    ),
                    composer,
                    0,
                    1
                )
                // Passes -1 with listSelection through ShoppingListsFragmentDS; -1 can never equal
                // a row index, since indexes start at 0.
                ShoppingListsFragmentDS.`_access$ShoppingListsScreen$lambda$3`(listSelection, -1)
                // Nothing to list: close every group opened since the start, ending the column early.
                composer.endToMarker(marker)
            }
        }
    }
}
