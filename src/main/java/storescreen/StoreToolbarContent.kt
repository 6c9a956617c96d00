/*
 * Composable title for the store toolbar. It is a Text showing titleState.title in the theme's
 * titleH2 style, limited to one line with soft wrap off, shifted by an offset lambda and tagged
 * for tests. Two callbacks are remembered in composer slots. The offset lambda wraps screenState
 * and is rebuilt only when screenState changes. The text-layout callback passes half the text
 * height plus toolbarHeight with offsetState, and is rebuilt when offsetState or toolbarHeight
 * changes.
 */
package storescreen

import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Lambda
import app.ui.compose.withTestTag as testTag
import ru.sylavan.app.presentation.stores.store.ds.StoreScreenState
import app.theme.LocalAppTheme

class StoreToolbarContent(
    @JvmField val screenState: MutableIntState,
    @JvmField val titleState: StoreScreenState,
    @JvmField val offsetState: MutableIntState,
    @JvmField val toolbarHeight: Int,
) : Lambda<Unit>(3), (m1.b2_2, Composer, Int) -> Unit {
    override fun invoke(scope: m1.b2_2, composer: Composer, changedFlags: Int) {
        if ((changedFlags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val screenStateChanged = composer.changed(screenState)
            var offsetLambda = composer.rememberedValue()
            if (screenStateChanged || offsetLambda == Composer.Empty) {
                offsetLambda = OffsetOrGroupingLambda(screenState, 0)
                composer.updateRememberedValue(offsetLambda)
            }
            @Suppress("UNCHECKED_CAST")
            val modifier = Modifier
                .offset(offsetLambda as Density.() -> IntOffset)
                .testTag("proto_toolbar_title")
            val overflow = TextOverflow.c
            val textAlign = TextAlign.g
            val title = titleState.title
            composer.startReplaceableGroup(623314823)
            val typography = composer.consume(LocalAppTheme)
            composer.endReplaceableGroup()
            val style = typography.titleH2
            // Boxing toolbarHeight lets it go through composer.changed as an Any value.
            val heightKey: Any = toolbarHeight
            val offsetStateChanged = composer.changed(offsetState)
            // offsetState is compared before toolbarHeight, and both comparisons always run, so
            // the composer sees the same sequence of changed checks on each pass.
            val textLayoutChanged = composer.changed(heightKey) or offsetStateChanged
            var onTextLayout = composer.rememberedValue()
            if (textLayoutChanged || onTextLayout == Composer.Empty) {
                onTextLayout = TextLayoutOffsetLambda(offsetState, toolbarHeight)
                composer.updateRememberedValue(onTextLayout)
            }
            @Suppress("UNCHECKED_CAST")
            Text(
                title,
                modifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                textAlign,
                0L,
                overflow,
                false,
                1,
                0,
                onTextLayout as (TextLayoutResult) -> Unit,
                style,
                composer,
                0,
                3120,
                22012,
            )
        }
    }
}
