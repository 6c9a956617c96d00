package ru.sylavan.app.presentation.staticpages.dialog.ds

import com.google.android.material.textfield.o_2
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.extension.java.util.isDeeplink

class UrlNavigator(
    private val onNavigate: (CommonNavigation) -> Unit
) : (String) -> Unit {
    override fun invoke(url: String) {
        // Non-blank deeplinks are routed through o_2.a; blank URLs and every other URL go out as
        // HandleUrl.
        if (url.isNotBlank() && url.isDeeplink()) {
            o_2.a(onNavigate, url)
        } else {
            onNavigate(CommonNavigation.HandleUrl(url))
        }
    }
}
