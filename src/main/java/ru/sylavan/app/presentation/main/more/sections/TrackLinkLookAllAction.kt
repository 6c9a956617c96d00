/*
 * Unpacks a string pair and passes its first and second values, in that order, to the view model's
 * trackLinkLookAll.
 */
package ru.sylavan.app.presentation.main.more.sections

internal class TrackLinkLookAllAction(
    private val fragment: MoreFragmentDS,
) : (Pair<String, String>) -> Unit {
    override fun invoke(data: Pair<String, String>) {
        fragment.viewModel.trackLinkLookAll(data.first, data.second)
    }
}
