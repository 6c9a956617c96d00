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
import app.resources.StringResources
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.ui.TitleSubtitleFooter
import app.ui.compose.paddedSpacer
import app.ui.compose.withTestTag
import app.ui.iconItem
import camera.clickable
import pridetec.CartRevealMenu
import pridetec.RevealItemInfo2
import pridetec.ToolbarHeight
import m1.j_2 as BasicScreenScope
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.helpers.FullscreenEmptyReceivers
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.extension.java.util.formattedPhone

/**
 * Lists receivers as rows with a revealable edit/delete menu, followed by an add item. An empty
 * list shows a full-screen empty state instead.
 */
@Composable
fun BasicScreenScope.ReceiversListContent(
    receivers: List<Receiver>,
    onAddClick: () -> Unit,
    onEdit: (Receiver) -> Unit,
    onDelete: (Receiver) -> Unit,
    innerPaddings: PaddingValues,
) {
    // Index of the receiver whose action menu is revealed, -1 when none is
    val selectedItemIndex = remember { mutableIntStateOf(-1) }
    // Both branches end in onAddClick, so adding is possible whether the list is empty or not.
    if (receivers.isNotEmpty()) {
        // Clicking anywhere in the column resets the selection to -1, closing any open menu.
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
            // Leaves a gap between the top padding and the first receiver row.
            paddedSpacer(top = AppDimens.m)

            receivers.forEachIndexed { index, receiver ->
                val isClosed = selectedItemIndex.intValue != index
                // Tags carry the row index so every button stays unique, e.g. row 2 gets
                // "recipients_list_block_recipient_edit_btn_2".
                val actions: List<RevealItemInfo2<Int>> = listOf(
                    RevealItemInfo2(
                        secondaryImageRes = R.drawable.ic_edit_orange,
                        mainImageRes = R.drawable.ic_edit_orange,
                        tag = "recipients_list_block_recipient_edit_btn_$index"
                    ),
                    RevealItemInfo2(
                        secondaryImageRes = R.drawable.ic_delete,
                        mainImageRes = R.drawable.ic_delete,
                        tag = "recipients_list_block_recipient_close_btn_$index"
                    )
                )
                // makeTransactionToDisable stores this row's index, which flips isClosed for the
                // previously selected row on the next recomposition.
                CartRevealMenu(
                    modifier = Modifier
                        .background(
                            color = AppThemeLocal.AppColorsKey.current.primaryUltraLightGrey,
                            shape = RectangleShape
                        ),
                    myContent = {
                        TitleSubtitleFooter(
                            modifier = Modifier.background(
                                AppThemeLocal.AppColorsKey.current.primaryLvl1,
                                RectangleShape
                            ),
                            titleText = receiver.name,
                            titleTestTag = "recipients_list_block_recipient_title_$index",
                            footerText = "${receiver.phone.formattedPhone}, ${receiver.email}",
                            footerTestTag = "recipients_list_block_recipient_subtitle_$index",
                            false,
                            null,
                        )
                    },
                    revealMenuItems = actions,
                    makeTransactionEnable = isClosed,
                    makeTransactionToDisable = {
                        selectedItemIndex.intValue = index
                    },
                    onAction = {
                        when (it) {
                            // Actions are told apart by the drawable id they carry. Two actions
                            // sharing an icon could not be distinguished, and any other value is
                            // ignored.
                            R.drawable.ic_edit_orange -> {
                                onEdit(receiver)
                            }

                            R.drawable.ic_delete -> {
                                onDelete(receiver)
                            }
                        }
                    },
                    snapBackAnimSpec = null
                )
            }
            // The add item sits after the last receiver inside the same scrolling column, so it
            // scrolls with the list.
            iconItem(
                modifier = Modifier.withTestTag("recipients_add_bttn"),
                icon = R.drawable.ic_add_receiver,
                buttonText = StringResources.get(R.string.add_receiver),
                rightIcon = R.drawable.ic_chevron_right,
                onClick = onAddClick,
            )
        }
    } else
        FullscreenEmptyReceivers(
            modifier = Modifier
                .background(AppThemeLocal.AppColorsKey.current.primaryLvl1, RectangleShape)
                .padding(AppPaddings.i)
                .padding(top = ToolbarHeight)
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(innerPaddings),
            onClick = { onAddClick() },
        )
}
