/*
 * Exposes the flags and pending slot tokens the pattern parser reads, with the setters it calls at
 * brackets and backslashes.
 */
package mask.builder

import mask.operations.MaskBuildOperations
import ru.sylavan.designsystem.ui.mask.core.MaskChar

internal interface MaskBuildState : MaskBuildOperations {

    val isInInput: Boolean

    fun escape()

    val isEscaped: Boolean

    fun setInInput(value: Boolean)

    val pendingTokens: ArrayList<MaskChar>

    fun setInExtraction(value: Boolean)

    val isInExtraction: Boolean
}
