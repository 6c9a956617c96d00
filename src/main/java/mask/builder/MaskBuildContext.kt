/*
 * Holds the pattern parser's state while a mask is read. It tracks whether an input group or
 * extraction is open and whether the next char is escaped. It also keeps the slot tokens added
 * since the last group bracket.
 */
package mask.builder

import ru.sylavan.designsystem.ui.mask.core.MaskBuildBase
import ru.sylavan.designsystem.ui.mask.core.MaskChar

internal class MaskBuildContext : MaskBuildBase(), MaskBuildState {

    override var isInInput = false
        private set

    override var isEscaped = false
        private set

    override val pendingTokens = ArrayList<MaskChar>()

    override var isInExtraction = false
        private set

    override fun setInInput(value: Boolean) {
        isInInput = value
        // Both opening and closing a group empty pendingTokens, so '…' sees only its own group's
        // slots.
        pendingTokens.clear()
    }

    override fun setInExtraction(value: Boolean) {
        isInExtraction = value
    }

    override fun addToken(token: MaskChar) {
        super.addToken(token)

        // Only a fixed char ends an escape; slot tokens leave it set.
        when (token) {
            is MaskChar.FixedChar -> isEscaped = false
            else                  -> pendingTokens += token
        }
    }

    override fun escape() {
        isEscaped = true
    }
}
