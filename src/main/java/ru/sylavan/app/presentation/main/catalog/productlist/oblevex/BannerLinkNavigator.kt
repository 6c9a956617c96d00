package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import com.google.android.material.textfield.o_2
import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Forwards a banner link or URL to o_2.a together with the navigate callback.
 */
class BannerLinkNavigator(
    private val navigate: (CommonNavigation) -> Unit
) : (String) -> Unit {
    override fun invoke(linkOrUrl: String) {
        o_2.a(navigate, linkOrUrl)
    }
}
