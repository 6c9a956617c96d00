package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

/** Forwards a clicked link. */
internal class LinkClickHandler(
    private val onLink: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(link: String) {
        // The link string is passed on without change.
        onLink(link)
    }
}
