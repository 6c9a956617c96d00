/*
 * Holds what one checkbox row shows: its text, count, selection state, depth in the tree,
 * expansion and position.
 */
package ru.sylavan.app.presentation.main.filters.model

import androidx.compose.ui.text.AnnotatedString

data class CheckBoxItem(
    val id: String,
    val title: AnnotatedString,
    val count: Int,
    val selectionState: SelectionState,
    val hierarchyLevel: FilterLevel,
    val isExpanded: Boolean,
    val position: String
)
