/*
 * Turns a mask string into a Compose visual transformation for text fields. The parsed pattern is
 * shared through a registry keyed by the mask string. Each instance keeps its last formatting
 * result and TransformedText, so a filter call with unchanged raw text reuses them.
 * MaskOffsetMapping moves cursor positions between raw and formatted text by replaying the
 * recorded mask actions.
 */
package app.ui.mask

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import mask.builder.MaskBuildContext
import mask.builder.MaskPatternParser
import designsystem.mask.MaskPattern
import designsystem.mask.MaskRegistry
import ru.sylavan.designsystem.ui.mask.core.MaskAction
import ru.sylavan.designsystem.ui.mask.core.MaskFormatResult
import ru.sylavan.designsystem.ui.mask.core.applyMask

/**
 * Маска для заполнения
 */
open class MaskVisualTransformation(mask: String) : VisualTransformation {
    // разобранные шаблоны кешируются по строке маски
    protected val mask: MaskPattern = MaskRegistry.registry.getOrPut(mask) {
        val context = MaskBuildContext()
        MaskPatternParser(mask).invoke(context)
        MaskPattern(context.tokens)
    }
    protected var formatResult: MaskFormatResult
    protected var transformedText: TransformedText

    init {
        // Formatting empty first input gives filter a result and transformedText before any text
        // arrives.
        this.formatResult = this.mask.applyMask(
            inputText = "",
            isFirstInput = true,
        )
        this.transformedText = TransformedText(
            text = AnnotatedString(this.formatResult.formattedText),
            offsetMapping = MaskOffsetMapping(this.formatResult),
        )
    }

    final override fun filter(text: AnnotatedString): TransformedText {
        // Compares with the last raw text rather than the formatted text, because filter receives
        // the unformatted field value.
        if (text.text == this.formatResult.rawText) {
            return this.transformedText
        }

        this.formatResult = mask.applyMask(
            inputText = text.text,
            isFirstInput = false,
        )
        this.transformedText = TransformedText(
            text = AnnotatedString(this.formatResult.formattedText),
            offsetMapping = MaskOffsetMapping(this.formatResult),
        )
        return this.transformedText
    }

    class MaskOffsetMapping(
        val formatResult: MaskFormatResult,
    ) : OffsetMapping {

        /**
         * Each Insert counts as one mask character to subtract. For example, with Take(2), Insert,
         * Take(2), an offset of 3 falls to 1 after the first Take, and the Insert makes the
         * inserts count 1. The check 1 - 1 = 0 then stops the loop, so the result is 2.
         */
        override fun transformedToOriginal(offset: Int): Int {
            var modifiedOffset = offset
            var maskInserts = 0
            for (change: MaskAction in this.formatResult.inputChanges) {
                if (modifiedOffset - maskInserts <= 0) {
                    break
                }
                when (change) {
                    is MaskAction.Take -> modifiedOffset -= change.chars
                    is MaskAction.Insert -> maskInserts++
                    is MaskAction.Preserve -> modifiedOffset -= change.chars
                    else -> Unit
                }
            }
            return offset - maskInserts
        }

        override fun originalToTransformed(offset: Int): Int {
            var modifiedOffset = offset
            var maskInserts = 0
            for (change: MaskAction in this.formatResult.inputChanges) {
                if (modifiedOffset < 0) {
                    break
                }
                // вставки маски на текущей позиции учитываются до остановки
                if (change !is MaskAction.Insert && modifiedOffset == 0) {
                    break
                }
                when (change) {
                    is MaskAction.Take -> modifiedOffset -= change.chars
                    is MaskAction.Insert -> maskInserts++
                    is MaskAction.Preserve -> modifiedOffset -= change.chars
                    else -> Unit
                }
            }
            return offset + maskInserts
        }
    }
}
