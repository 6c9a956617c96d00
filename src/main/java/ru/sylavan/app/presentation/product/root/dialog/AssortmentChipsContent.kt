/*
 * Renders one filter chip per selection for the caller's flow row. Each chip's selected and
 * enabled states come straight from the selection's isSelected and isDisabled flags. Its click
 * runs a SelectionDismissAction built from the shared predicate and sheet, so the sheet closes
 * only when the predicate accepts that chip's selection.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package ru.sylavan.app.presentation.product.root.dialog

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text

/**
 * All chips share the one predicate and sheet; only the selection bound to each action differs.
 */
class AssortmentChipsContent(
    private val selections: ImmutableList<AssortmentAttributeSelection>,
    private val predicate: (AssortmentAttributeSelection) -> Boolean,
    private val sheet: AssortmentBottomSheetDS
) {
    @Composable
    operator fun invoke(flowRowScope: FlowRowScope) {
        // One chip per selection, in list order; an empty list renders nothing, and each
        // click is tied to its own selection.
        selections.forEach { selection ->
            FilterChip(
                selected = selection.isSelected,
                enabled = !selection.isDisabled,
                onClick = SelectionDismissAction(predicate, selection, sheet),
                label = { Text(selection.name) },
            )
        }
    }
}
