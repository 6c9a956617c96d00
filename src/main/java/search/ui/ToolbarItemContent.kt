/*
 * Holds every argument of one ToolbarWithIcons call so that the same call can be repeated with a
 * supplied composer. On invoke it forwards all twenty stored values unchanged, plus that composer.
 * It passes each of the three stored changed masks through a helper, the first with its lowest bit
 * set, and forwards the default mask as is.
 */
package search.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ToolbarItemContent(
    private val colorValue: Long,
    private val modifier: Modifier,
    private val text: String,
    private val enabled: Boolean,
    private val iconTint: Int,
    private val contentDescription: String,
    private val textSizeId: Int,
    private val textStyle: h3.d_2,
    private val tag: String,
    private val onClick: Function0<Unit>,
    private val selected: Boolean,
    private val badgeCount: Int?,
    private val content: Function2<Composer, Int, Unit>,
    private val label: String,
    private val onLongClick: Function0<Unit>,
    private val hint: String,
    private val onDismiss: Function0<Unit>,
    private val supportingText: String,
    private val errorText: String,
    private val expanded: Boolean,
    private val changedBits: Int,
    private val changedBits2: Int,
    private val changedBits3: Int,
    private val defaultBits: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored; only the masks captured at construction reach
     * ToolbarWithIcons.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // ORing 1 into the first mask sets its lowest bit before the helper sees it, so 0x30
        // becomes 0x31, while the second and third masks pass through unaltered.
        ToolbarWithIcons(
            colorValue,
            modifier,
            text,
            enabled,
            iconTint,
            contentDescription,
            textSizeId,
            textStyle,
            tag,
            onClick,
            selected,
            badgeCount,
            content,
            label,
            onLongClick,
            hint,
            onDismiss,
            supportingText,
            errorText,
            expanded,
            composer,
            h2.p2_2.i(changedBits or 1),
            h2.p2_2.i(changedBits2),
            h2.p2_2.i(changedBits3),
            defaultBits
        )
    }
}
