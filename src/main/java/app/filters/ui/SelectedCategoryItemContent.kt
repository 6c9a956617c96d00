/*
 * Composable wrapper that passes its modifier and title straight to SelectedCategoryItem, with no
 * state of its own.
 */
package app.filters.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.main.filters.main.sort.SelectedCategoryItem

@Composable
fun SelectedCategoryItemContent(modifier: Modifier, title: String) {
    SelectedCategoryItem(modifier, title)
}
