/*
 * Shows the user's receivers as a scrollable column of rows, each wrapped in a reveal menu with
 * edit and delete actions, followed by an add item; an empty list shows a fullscreen empty state
 * instead. One remembered index is shared by all rows: a row's onRevealStart writes its index, and
 * every other row is then rendered with isClosed true. A tap on the column's free area sets the
 * index back to -1. Edit, delete and add only forward to the caller's callbacks, passing the row's
 * Receiver for edit and delete.
 */
package receiverinfo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.ui.TitleSubtitleFooter
import app.ui.compose.sizedSpacer
import app.ui.compose.withTestTag
import app.ui.iconItem
import camera.clickable
import pridetec.CartRevealMenu
import pridetec.RevealItemInfo
import pridetec.ToolbarHeight
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.helpers.FullscreenEmptyReceivers
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.util.formatPhoneNumber

/**
 * As a BoxScope extension it can only be called inside a Box's content, and innerPaddings is
 * applied in both the list and the empty branch.
 */
@Composable
fun BoxScope.ReceiversListContent(
    receivers: List<Receiver>,
    onAddClick: () -> Unit,
    onEdit: (Receiver) -> Unit,
    onDelete: (Receiver) -> Unit,
    innerPaddings: PaddingValues,
) {
    // Index of the receiver whose action menu is revealed, -1 when none is
    val selectedItemIndex = remember { mutableIntStateOf(-1) }
    // When the list is empty the else branch runs, but selectedItemIndex is still remembered, so
    // an old index can survive until receivers arrive again.
    if (receivers.isNotEmpty()) {
        // The background comes before padding, so the colour also fills the inner paddings. The
        // clickable comes last, so a tap outside a row's own handlers sets the index to -1.
        Column(
            modifier = Modifier
                .background(
                    AppThemeLocal.AppColorsKey.current.primaryLvl1,
                    RectangleShape
                )
                .padding(innerPaddings)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .clickable { selectedItemIndex.intValue = -1 },
        ) {
            // Top gap before the first row, also inside the scrolling area.
            sizedSpacer(size = AppDimens.medium)

            receivers.forEachIndexed { index, receiver ->
                val isClosed = selectedItemIndex.intValue != index
                // Each action uses its drawable id as both id and icon, and the test tags end in
                // the row index, e.g. row 0's edit tag ends in "_edit_btn_0".
                val actions: List<RevealItemInfo> = listOf(
                    RevealItemInfo(
                        id = R.drawable.ic_edit_orange,
                        icon = R.drawable.ic_edit_orange,
                        testTag = "recipients_list_block_recipient_edit_btn_$index"
                    ),
                    RevealItemInfo(
                        id = R.drawable.ic_delete,
                        icon = R.drawable.ic_delete,
                        testTag = "recipients_list_block_recipient_close_btn_$index"
                    )
                )
                // onRevealStart stores this row's index, which flips isClosed for the previously
                // selected row on the next recomposition.
                CartRevealMenu(
                    modifier = Modifier
                        .background(
                            color = AppThemeLocal.AppColorsKey.current.primaryUltraLightGrey,
                            shape = RectangleShape
                        ),
                    content = {
                        TitleSubtitleFooter(
                            modifier = Modifier.background(
                                AppThemeLocal.AppColorsKey.current.primaryLvl1,
                                RectangleShape
                            ),
                            title = receiver.name,
                            titleTag = "recipients_list_block_recipient_title_$index",
                            subtitle = "${formatPhoneNumber(receiver.phone)}, ${receiver.email}",
                            subtitleTag = "recipients_list_block_recipient_subtitle_$index",
                            enabled = false,
                            onClick = {},
                        )
                    },
                    revealItems = actions,
                    isClosed = isClosed,
                    onRevealStart = {
                        selectedItemIndex.intValue = index
                    },
                    onItemClick = {
                        when (it) {
                            // The clicked id is compared with the drawable ids used above; any
                            // other id falls through the when and does nothing.
                            R.drawable.ic_edit_orange -> {
                                onEdit(receiver)
                            }

                            // Only the callback runs here; selectedItemIndex keeps this row's
                            // index.
                            R.drawable.ic_delete -> {
                                onDelete(receiver)
                            }
                        }
                    },
                )
            }
            // The add item sits inside the same scrolling column, so it follows the last receiver
            // rather than staying pinned.
            iconItem(
                modifier = Modifier.withTestTag("recipients_add_bttn").clickable(onClick = onAddClick),
                icon = R.drawable.ic_add_receiver,
                title = stringResource(R.string.add_receiver),
                endIcon = R.drawable.ic_chevron_right,
            )
        }
    } else
        FullscreenEmptyReceivers(
            modifier = Modifier
                .background(AppThemeLocal.AppColorsKey.current.primaryLvl1, RectangleShape)
                .padding(AppPaddings.screen)
                .padding(top = ToolbarHeight)
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(innerPaddings),
            onPrimaryBtnClick = { onAddClick() },
        )
}
