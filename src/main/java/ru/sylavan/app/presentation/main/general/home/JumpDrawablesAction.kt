/*
 * Callback that makes the given MotionLayout jump its drawables to their current state, skipping
 * state animations.
 */
package ru.sylavan.app.presentation.main.general.home

import androidx.constraintlayout.motion.widget.MotionLayout

internal class JumpDrawablesAction(private val layout: MotionLayout) : Function0<Unit> {
    override fun invoke() {
        layout.jumpDrawablesToCurrentState()
    }
}
