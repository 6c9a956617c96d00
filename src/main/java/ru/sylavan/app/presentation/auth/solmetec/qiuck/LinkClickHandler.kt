/*
 * Link callback that reports the clicked url with the fragment's screenId through
 * trackOnLinkClick.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

class LinkClickHandler(private val fragment: QuickRegistrationFragmentDS) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.reviewViewModel.trackOnLinkClick(fragment.screenId, url)
    }
}
