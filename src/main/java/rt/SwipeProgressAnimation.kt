/*
 * Runs a press and tap handling step for one starting page through u1_2.d in the given scope. One
 * handler reports the page change and may report it as settled; the other reports a swipe result
 * by comparing a value against half the drag threshold. A single Ref.BooleanRef created per invoke
 * links them: the step collector clears it before its settle check and the threshold lambda sets
 * it after reporting.
 */
package rt

import a3.e_2
import j1.u1_2
import j1.v0_2
import kotlin.jvm.internal.Ref
import n3.c0_2

class SwipeProgressAnimation(
    private val onPageChange: (Int) -> Unit,
    private val startPage: Int,
    private val onPageSettled: (Int) -> Unit,
    private val dragThreshold: Float,
    private val onSwipeResult: (Int, Boolean) -> Unit
) {
    suspend operator fun invoke(scope: c0_2) {
        // Shared by the press handler and the tap handler
        val movedAwayFromOriginal = Ref.BooleanRef()
        // The second argument is an empty lambda, so nothing runs at that point.
        u1_2.d(
            scope,
            {},
            ProgressAnimationStepCollector(
                onPageChange,
                startPage,
                movedAwayFromOriginal,
                onPageSettled
            ),
            ThresholdCheckLambda(dragThreshold, onSwipeResult, startPage, movedAwayFromOriginal)
        )
    }

    class ProgressAnimationStepCollector(
        private val onPageChange: (Int) -> Unit,
        private val startPage: Int,
        private val movedAwayFromOriginal: Ref.BooleanRef,
        private val onPageSettled: (Int) -> Unit
    ) : suspend v0_2.(e_2) -> Unit {
        /**
         * The page change is always reported first, and the shared flag is cleared before the
         * settle check reads it.
         */
        override suspend operator fun invoke(receiver: v0_2, velocity: e_2): Unit {
            onPageChange(startPage)
            movedAwayFromOriginal.element =
                false
            // Only settles when the press ended without the tap handler having run
            if (receiver.o1() && !movedAwayFromOriginal.element) {
                onPageSettled(startPage)
            }
        }
    }

    class ThresholdCheckLambda(
        private val dragThreshold: Float,
        private val onSwipeResult: (Int, Boolean) -> Unit,
        private val startPage: Int,
        private val movedAwayFromOriginal: Ref.BooleanRef
    ) : (e_2) -> Unit {
        override operator fun invoke(velocity: e_2) {
            val s1 = velocity.a
            // The callback always receives startPage, never a new page index.
            onSwipeResult(
                startPage,
                dragThreshold / 2 > e_2.d(s1)
            )
            // Set only after onSwipeResult returns, and it stays true until the collector next
            // clears it.
            movedAwayFromOriginal.element = true
        }
    }
}
