package subscriptions

import com.google.android.material.textfield.o_2
import ru.sylavan.app.designsystem.mvi.CommonNavigation

class SearchTextNavigationLambda(val navigationHandler: (CommonNavigation) -> Unit) :
    (String) -> Unit {
    override fun invoke(navigationTo: String) {
        // The string and handler are passed on unchanged, with no validation here.
        o_2.a(navigationHandler, navigationTo)
    }
}
