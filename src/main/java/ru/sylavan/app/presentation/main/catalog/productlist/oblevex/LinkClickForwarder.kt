/*
 * Forwards each clicked link string unchanged to the onLinkClick callback it holds.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

private class LinkClickForwarder(
    private val onLinkClick: (link: String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(link: String) {
        onLinkClick.invoke(link)
    }
}
