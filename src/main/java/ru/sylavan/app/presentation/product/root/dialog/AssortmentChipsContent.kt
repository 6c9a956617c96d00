package ru.sylavan.app.presentation.product.root.dialog

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlinx.collections.immutable.ImmutableList as ItemList
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection
import app.counter.OutlinedTextButton as TextButton

class AssortmentChipsContent(
    private val selections: ItemList<AssortmentAttributeSelection>,
    private val predicate: (AssortmentAttributeSelection) -> Boolean,
    private val sheet: AssortmentBottomSheetDS
) : Function3<FlowRowScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(flowRowScope: FlowRowScope, composer: Composer, changed: Int) {
        // One TextButton per selection, in list order; an empty list renders nothing, and each
        // click is tied to its own selection.
        selections.forEach { s -> TextButton(
            modifier = null,
            text = s.name,
            selected = s.isSelected,
            disabled = s.isDisabled,
            onClick = SelectionDismissAction(predicate, s, sheet)
        ) }
    }
}
