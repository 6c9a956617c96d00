package ru.sylavan.app.presentation.peldalia

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Возвращает аргументы фрагмента для ленивого получения навигационных аргументов.
 */
class PeldaLiaFragmentSpecialNavArgsLambda(
    private val fragment: Fragment,
) : Function0<Bundle> {

    /** Бросает [IllegalStateException], если у фрагмента нет аргументов. */
    override fun invoke(): Bundle {
        // Called lazily, so a fragment created without arguments fails only on first access, not
        // at construction.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
