package app.ui.mask

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import mask.builder.MaskBuildContext
import mask.builder.MaskPatternParser
import designsystem.mask.MaskPattern
import pattern.MaskPatternCache
import ru.sylavan.designsystem.ui.mask.core.MaskAction
import ru.sylavan.designsystem.ui.mask.core.MaskBuilder
import ru.sylavan.designsystem.ui.mask.core.MaskEngine
import ru.sylavan.designsystem.ui.mask.core.MaskFormatResult

/**
 * Маска для заполнения
 */
open class MaskVisualTransformation(mask: String) : VisualTransformation {
    // разобранные шаблоны кешируются по строке маски
    private val mask: MaskPattern = MaskPatternCache.cache.getOrPut(mask) {
        // Parsing runs only on a cache miss, so every instance built with the same mask string
        // shares one pattern.
        val builder: MaskBuilder = MaskPatternParser()
        MaskBuildContext(mask).invoke(builder)
        MaskPattern(builder.elements)
    }
    private var formatResult: MaskFormatResult
    private var transformedText: TransformedText

    /**
     * Formats empty input so the mask's initial form and mapping exist before the first filter
     * call.
     */
    init {
        this.formatResult = MaskEngine.applyMask(
            mask = this.mask,
            text = "",
            isInit = true,
        )
        this.transformedText = TransformedText(
            text = AnnotatedString(this.formatResult.formattedText.value),
            offsetMapping = MaskOffsetMapping(this.formatResult),
        )
    }

    final override fun filter(text: AnnotatedString): TransformedText {
        // Compose calls filter again with unchanged text; returning the stored result skips
        // reformatting.
        if (text.text == this.formatResult.rawText.value) {
            return this.transformedText
        }

        this.formatResult = MaskEngine.applyMask(
            mask = mask,
            text = text.text,
            isInit = false,
        )
        this.transformedText = TransformedText(
            text = AnnotatedString(this.formatResult.formattedText.value),
            offsetMapping = MaskOffsetMapping(this.formatResult),
        )
        return this.transformedText
    }

    class MaskOffsetMapping(
        val formatResult: MaskFormatResult,
    ) : OffsetMapping {

        /**
         * Removes mask-inserted characters that come before the offset. For example, with an
         * insert of one char followed by a take of 3, offset 2 maps back to 1.
         */
        override fun transformedToOriginal(offset: Int): Int {
            var modifiedOffset = offset
            var maskInserts = 0
            for (change: MaskAction in this.formatResult.inputChanges) {
                // Stops once the offset, minus inserts already counted, is fully used up by taken
                // characters.
                if (modifiedOffset - maskInserts <= 0) {
                    break
                }
                when (change) {
                    is MaskAction.MaskTake -> modifiedOffset -= change.chars
                    is MaskAction.MaskInsert -> maskInserts++
                    is MaskAction.MaskPreserve -> modifiedOffset -= change.chars
                    else -> Unit
                }
            }
            // Only the insert count changes the result; modifiedOffset just decides where to stop.
            return offset - maskInserts
        }

        /**
         * Adds every mask insert that comes before the raw offset. With the same mask, offset 1
         * maps to 2.
         */
        override fun originalToTransformed(offset: Int): Int {
            var modifiedOffset = offset
            var maskInserts = 0
            for (change: MaskAction in this.formatResult.inputChanges) {
                // Stops once the taken characters reach past the offset.
                if (modifiedOffset < 0) {
                    break
                }
                // вставки маски на текущей позиции учитываются до остановки
                if (change !is MaskAction.MaskInsert && modifiedOffset == 0) {
                    break
                }
                when (change) {
                    is MaskAction.MaskTake -> modifiedOffset -= change.chars
                    is MaskAction.MaskInsert -> maskInserts++
                    is MaskAction.MaskPreserve -> modifiedOffset -= change.chars
                    else -> Unit
                }
            }
            return offset + maskInserts
        }
    }
}
