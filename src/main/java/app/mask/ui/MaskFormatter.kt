package app.mask.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import mask.pattern.Digit
import ru.sylavan.designsystem.ui.mask.core.MaskChar
import ru.sylavan.designsystem.ui.mask.core.applyMask
import app.ui.mask.MaskVisualTransformation
import app.ui.mask.MaskVisualTransformation.MaskOffsetMapping

class MaskFormatter(mask: String) : MaskVisualTransformation(mask) {

    /**
     * Collects extracted fixed characters up to the first non-fixed element; a mask that starts
     * with a digit yields an empty prefix.
     */
    val maskPattern: Lazy<String> = lazy(LazyThreadSafetyMode.NONE) {
        buildString {
            val maskElements = this@MaskFormatter.mask.slots
            for (maskElement in maskElements) {
                if (maskElement !is MaskChar.FixedChar) {
                    break
                }

                if (maskElement.extracted) {
                    append(maskElement.char)
                }
            }
        }
    }

    /**
     * Counts the Digit slots anywhere in the mask, not only those after the prefix.
     */
    val maskDigitCount: Lazy<Int> = lazy(LazyThreadSafetyMode.NONE) {
        val maskElements = this.mask.slots
        var count = 0
        for (element in maskElements) {
            if (element is Digit) {
                count++
            }
        }
        count
    }

    /** The text as the mask shows it, for a field drawn without this visual transformation. */
    fun format(text: String): String = applyMask(text).let { formatResult.formattedText }

    /** The text the mask keeps (what the field holds); the visual transformation shows it masked. */
    fun applyMask(text: String): String {
        var maskedInput = text
        // Non-digit characters are dropped only for the prefix check; maskedInput stays as the raw
        // text otherwise.
        val digits = text.filter(Char::isDigit)

        val digitCount = maskDigitCount.value

        // A complete number that already contains the fixed prefix is formatted without it
        val fullMaskLength = maskPattern.value.length + digitCount
        // With prefix "7" and 10 digit slots, "71234567890" is 11 digits starting with "7", so
        // "1234567890" is formatted.
        if (digits.length == fullMaskLength && digits.startsWith(maskPattern.value)) {
            maskedInput = digits.replaceFirst(maskPattern.value, "")
        }

        // Repeating the same input returns the cached output without reformatting or rebuilding
        // transformedText.
        if (formatResult.sourceValue == maskedInput) {
            return formatResult.rawText
        }

        formatResult = mask.applyMask(
            maskedInput,
            false,
        )

        // Offset mapping is rebuilt from the same result so the cursor stays aligned with the
        // masked text.
        transformedText = TransformedText(
            text    = AnnotatedString(formatResult.formattedText),
            offsetMapping = MaskOffsetMapping(formatResult)
        )

        return formatResult.rawText
    }
}
