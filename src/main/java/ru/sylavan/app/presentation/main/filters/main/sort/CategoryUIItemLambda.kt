/*
 * Holds one composable lambda that stacks three CategoryUIItem rows in a Column on the theme's
 * primaryLvl1 background. Each row gets a fixed CheckBoxListItem and a trailing callback that does
 * nothing. The rows differ only in the persistent list passed as the fifth argument, from two
 * entries down to none.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AppThemeLocal
import app.ui.compose.generateWords
import kotlinx.collections.immutable.persistentListOf
import ru.sylavan.app.presentation.main.filters.model.CheckBoxListItem

internal object CategoryUIItemLambda {

    val instance: @Composable () -> Unit = @Composable {
        // The colour is read from AppThemeLocal during composition, so it follows whichever theme
        // surrounds the call.
        Column(modifier = Modifier
            .background(AppThemeLocal.current.primaryLvl1, RectangleShape)) {
            // The second list entry comes from generateWords(6).
            CategoryUIItem(
                item = CheckBoxListItem(
                    "Категории",
                    true,
                    "Категории",
                    emptyList(),
                    persistentListOf("name1234", generateWords(6)), false
                )
            ) {}
            // Same shape as the row above; only the first string and the generateWords count of 10
            // change.
            CategoryUIItem(
                item = CheckBoxListItem(
                    "Категории",
                    true,
                    "Категории",
                    emptyList(), persistentListOf("name1", generateWords(
                        10
                    )), false
                )
            ) {}
            // An empty list, so this row shows the item with nothing in that argument.
            CategoryUIItem(
                item = CheckBoxListItem(
                    "Категории",
                    true,
                    "Категории",
                    emptyList(),
                    persistentListOf(), false
            )
            ) {}
        }
    }

}
