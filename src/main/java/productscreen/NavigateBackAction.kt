/*
 * A no-argument action that sends the back navigation command to the supplied callback.
 */
package productscreen

import ru.sylavan.app.designsystem.mvi.CommonNavigation

public class NavigateBackAction(private val onNavigate: (CommonNavigation) -> Unit) : Function0<Unit> {
    public override fun invoke() {
        onNavigate(CommonNavigation.Back)
    }
}
