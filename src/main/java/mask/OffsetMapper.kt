/*
 * Maps cursor offsets between raw input and masked text by counting '#' placeholders in the
 * transformation's mask.
 */
package mask

import androidx.compose.ui.text.input.OffsetMapping
import kotlin.math.abs

class OffsetMapper(private val filter: MaskedTransformation) :
    OffsetMapping {
    override fun transformedToOriginal(i: Int): Int {
        // Сколько вхождений заданного символа в первых |i| символах маски
        val mask = filter.mask.mask
        val placeholder = '#'
        // With "##.##.###", i = 3 takes "##." and gives 2.
        val firstNChars = mask.take(abs(i))
        var count = 0
        for (char in firstNChars) {
            if (char == placeholder) {
                count++
            }
        }
        return count
    }

    override fun originalToTransformed(i: Int): Int {
        if (i == 0) {
            return 0
        }
        var maskString = filter.mask.mask
        var positionCount = 0
        for (j in 0 until maskString.length) {
            if (maskString[j] == '#') {
                positionCount++
            }

            // For i = 3 the third '#' sits at j = 3, so "##." has length 3, plus 1 gives 4; if i
            // exceeds the placeholder count, the whole mask length plus 1 is returned.
            if (positionCount >= abs(i)) {
                maskString = maskString.substring(
                    startIndex = 0,
                    endIndex = j
                )
                break
            }
        }
        val spaceSeparatorOffset = 1
        return maskString.length + spaceSeparatorOffset
    }

}
