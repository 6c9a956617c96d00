/*
 * Renders a scrolling showcase of list-item components inside AppTheme(false). A column shows a
 * back button, then labelled groups of iconItem, toggleItemWithTitle, toggleItem and
 * DSListItemWithOneButton samples separated by spacers. The only state is two remembered booleans,
 * each passed to one toggle and written back from that toggle's change callback. Navigation is
 * left to the caller through onBackClick.
 */
package ru.sylavan.app.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.ui.compose.LoadingSpinner
import listitems.DSListItemWithOneButton
import listitems.ListItemSize
import app.ui.iconItem
import app.ui.toggleItem
import listitems.toggleItemWithTitle
import ru.sylavan.app.R
import app.theme.AppPaddings
import theme.AppTheme
import app.theme.AppThemeLocal

@Composable
fun DSListItemsScreen(onBackClick: () -> Unit) {
    AppTheme(false) {

        // Read after entering the AppTheme block, so the background colour comes from whatever
        // that theme scope supplies for AppThemeLocal.
        val appColors = AppThemeLocal.current
        // verticalScroll lets the stacked samples grow past the screen height; the scroll position
        // is held in rememberScrollState, so it survives recomposition.
        Column(
            modifier = Modifier
                .background(appColors.primaryUltraLightGrey)
                .verticalScroll(rememberScrollState())
        ) {
            LoadingSpinner()
            Spacer(modifier = Modifier.height(AppPaddings.screenTop))
            IconButton(onClick = onBackClick) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            Spacer(modifier = Modifier.height(AppPaddings.sectionGap))


            // Section headings are plain Text calls, and consecutive headings are not separated by
            // spacers.
            Text(text = "one line")
            Text(text = "Текст + Иконка")
            Spacer(modifier = Modifier.height(AppPaddings.itemGap))
            iconItem(title = "title", trailingIcon = R.drawable.ic_chevron_right)
            Spacer(modifier = Modifier.height(AppPaddings.itemGap))
            // Same sample as above, but with ListItemSize.Big and an added leading icon, so the
            // two sizes can be compared.
            iconItem(
                title = "title",
                size = ListItemSize.Big,
                trailingIcon = R.drawable.ic_chevron_right,
                leadingIcon = R.drawable.ic_chevron_right
            )
            Spacer(modifier = Modifier.height(AppPaddings.itemGap))
            Text(text = "Иконка + Текст + Число + Число + Контроль или Иконка")
            Spacer(modifier = Modifier.height(AppPaddings.itemGap))

            // Declared inside the Column, so remember ties it to this position in the composition.
            // It survives recomposition but resets when the screen leaves composition, because
            // remember is used rather than rememberSaveable. The toggle receives the value and
            // stores changes through onCheckedChange, so the control only moves when this state
            // changes.
            var isCheckedWithTitle by remember { mutableStateOf(false) }
            toggleItemWithTitle(
                title = "Title",
                checked = isCheckedWithTitle,
                onCheckedChange = { isCheckedWithTitle = it },
                leadingIcon = R.drawable.ic_chevron_right
            )
            Spacer(modifier = Modifier.height(AppPaddings.itemGap))

            // This is separate state for the positional toggleItem call. The fifth argument reads
            // isCheckedOuter and the trailing lambda stores the new value, mirroring the titled
            // toggle above.
            var isCheckedOuter by remember { mutableStateOf(false) }
            toggleItem(
                null,
                null,
                R.drawable.ic_chevron_right,
                false,
                isCheckedOuter,
                { isCheckedOuter = it }
            )
            Spacer(modifier = Modifier.height(AppPaddings.itemGap))
            Text(text = "Иконка с фоном + Текст + Подпись + Иконка")
            Spacer(modifier = Modifier.height(AppPaddings.itemGap))
            iconItem(
                title = "Адреса доставки",
                subtitle = "(7 из 7)",
                trailingIcon = R.drawable.ic_chevron_right,
                leadingIcon = R.drawable.ic_delivery,
                backGrountIcon = true
            )
            Text(text = "two line")
            Text(text = "Иконка с фоном + Текст + Подпись + Иконка")
            Spacer(modifier = Modifier.height(AppPaddings.itemGap))
            // onButtonClick is an empty lambda, so the trailing button is drawn but has no effect
            // on this screen.
            DSListItemWithOneButton(
                modifier = Modifier,
                title = "Тестов Тест",
                subtitle = "+7 000 000 00 00 ",
                leadingIcon = R.drawable.ic_profile_grey,
                trailingIcon = R.drawable.ic_edit_pencil,
                onButtonClick = {}
            )

            LoadingSpinner()
        }
    }
}
