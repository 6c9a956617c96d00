/*
 * Lays out a card as one row of three parts: an optional leading icon, a weighted column of texts
 * and an optional trailing control. The trailing slot prefers the switch: when
 * actionBttnOnCheckedChange is given, the end icon is ignored. disabledLabel decides which element
 * takes actionBttnOnClickAction. While the label is shown it takes the click and the end icon does
 * not, so the action is never bound to both at once.
 */
package app.message

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import app.theme.AppPaddings
import app.ui.compose.withTestTag
import theme.AppTheme

/**
 * Card of the profile screen: an optional icon, a title with an optional count, an optional
 * description and, when isShowActionBttn is set, its action: a labelled text button and/or an
 * end icon, or a switch when actionBttnOnCheckedChange is given. onClickAction makes the whole
 * card clickable.
 */
@Composable
fun TitledMessage(
    modifier: Modifier = Modifier,
    containerColor: Color = AppTheme.colors.primaryLvl2,
    title: String,
    titleTextStyle: TextStyle = AppTheme.typography.bodyB1,
    count: String? = null,
    descriptionText: String? = null,
    secondaryTextColor: Color = AppTheme.colors.regularDarkGrey,
    @DrawableRes icon: Int? = null,
    isShowActionBttn: Boolean = false,
    disabledLabel: String? = null,
    @DrawableRes actionBttnIcon: Int? = null,
    actionBttnOnClickAction: (() -> Unit)? = null,
    actionBttnTag: String = "",
    hasSwitch: Boolean? = null,
    actionBttnOnCheckedChange: ((Boolean) -> Unit)? = null,
    switchTag: String = "",
    onClickAction: (() -> Unit)? = null,
) {
    // The whole-card click comes after clip, so its ripple follows the card shape. It also comes
    // before padding, so the padded area is part of the tap target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.cards)
            .background(containerColor)
            .then(if (onClickAction != null) Modifier.clickable(onClick = onClickAction) else Modifier)
            .padding(AppPaddings.regular),
        horizontalArrangement = Arrangement.spacedBy(AppPaddings.regular),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon?.let { Image(painter = painterResource(it), contentDescription = null) }
        // The text column takes all the width the leading icon and the trailing control leave
        // over.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With fill set to false, a long title shrinks and wraps instead of pushing the
                // count out of the row. A short title keeps its own width, so the count follows
                // right after it.
                Text(text = title, style = titleTextStyle, modifier = Modifier.weight(1f, fill = false))
                // The leading space separates the count from the title; count "3" after "Orders"
                // reads "Orders 3".
                count?.let { Text(text = " $it", style = titleTextStyle, color = secondaryTextColor) }
            }
            descriptionText?.let {
                Text(text = it, style = AppTheme.typography.hintC3, color = secondaryTextColor)
            }
            // The label needs isShowActionBttn as well. Without actionBttnOnClickAction it is
            // plain orange text with a test tag.
            if (isShowActionBttn && disabledLabel != null) {
                Text(
                    text = disabledLabel,
                    style = AppTheme.typography.bodyB3,
                    color = AppTheme.colors.regularOrange,
                    modifier = Modifier
                        .withTestTag(actionBttnTag)
                        .then(
                            if (actionBttnOnClickAction != null) {
                                Modifier.clickable(onClick = actionBttnOnClickAction)
                            } else {
                                Modifier
                            }
                        ),
                )
            }
        }
        // A null hasSwitch counts as unchecked. The switch only shows hasSwitch, so it moves only
        // after the caller feeds the new value from actionBttnOnCheckedChange back in through
        // hasSwitch.
        if (isShowActionBttn && actionBttnOnCheckedChange != null) {
            Switch(
                checked = hasSwitch == true,
                onCheckedChange = actionBttnOnCheckedChange,
                modifier = Modifier.withTestTag(switchTag),
            )
        } else if (isShowActionBttn && actionBttnIcon != null) {
            Image(
                painter = painterResource(actionBttnIcon),
                contentDescription = null,
                modifier = if (actionBttnOnClickAction != null && disabledLabel == null) {
                    // Any non-null disabledLabel is drawn as the label in this case and takes the
                    // click, so the icon is left without one.
                    Modifier.clickable(onClick = actionBttnOnClickAction)
                } else {
                    Modifier
                },
            )
        }
    }
}
