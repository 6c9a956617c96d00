/*
 * Handles a string by running the fragment's makeCall on it, then forwarding it to the navigator
 * as HandleUrl.
 */
package ru.sylavan.app.presentation.main.promotions.welrorio.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.extension.androidx.fragment.app.makeCall

class CallAndHandleUrl(
    private val fragment: WelroRioFragmentDS,
    private val navigator: (CommonNavigation) -> Unit,
) : (String) -> Unit {
    override fun invoke(url: String) {
        // Runs before navigation; if makeCall throws, no HandleUrl is sent.
        fragment.makeCall(url)
        navigator(CommonNavigation.HandleUrl(url))
    }
}
