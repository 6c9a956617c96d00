/*
 * Keeps every argument of one call to the fragment's OnboardingScreen composable and repeats that
 * call when invoked with a Composer, so the same onboarding content can be composed again with
 * identical inputs. Only the composer and the three stored flag words are combined at call time;
 * everything else is passed through as captured.
 */
package rt

import androidx.compose.ui.Modifier
import bk.b_2
import androidx.compose.runtime.Composer
import h2.p2_2
import j1.i_2
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.onboarding.ds.OnboardingFragmentDS
import ru.sylavan.app.presentation.onboarding.ds.ProgressIndicatorEventFlow
import ru.sylavan.app.presentation.onboarding.ds.SwipePosition

class OnboardingScreenContentLambda(
    private val fragment: OnboardingFragmentDS,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val screens: b_2<EcomScreen>,
    private val pageIndex: Int,
    private val onLastPage: suspend (Boolean, Int) -> Unit,
    private val onFinish: () -> Unit,
    private val onPageChange: (Int) -> Unit,
    private val onPageSettled: (Int) -> Unit,
    private val onSwipe: (Int, Boolean) -> Unit,
    private val progressEvents: b_2<ProgressIndicatorEventFlow>,
    private val swipePosition: i_2<SwipePosition>,
    private val changed: Int,
    private val changed2: Int,
    private val changed3: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The Int argument is never read; the flag words come only from the three captured values.
     */
    override operator fun invoke(composer: Composer, i: Int) {
        // Only the first flag word gets its lowest bit forced on before going through p2_2.i, so a
        // stored 6 becomes 7 and a stored 7 stays 7.
        val updateChangedFlags: Int = p2_2.i(changed or 1)
        val updateChangedFlags2: Int =
            p2_2.i(changed2)
        // The third word bypasses p2_2.i and is passed exactly as stored.
        val i3: Int = changed3
        // Argument order must match OnboardingScreen's parameter list, with the composer and the
        // three flag words last.
        fragment.OnboardingScreen(
            modifier,
            enabled,
            screens,
            pageIndex,
            onLastPage,
            onFinish,
            onPageChange,
            onPageSettled,
            onSwipe,
            progressEvents,
            swipePosition,
            composer,
            updateChangedFlags,
            updateChangedFlags2,
            i3
        )
    }
}
