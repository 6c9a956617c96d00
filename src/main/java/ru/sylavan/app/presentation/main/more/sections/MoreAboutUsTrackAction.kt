/*
 * Reports an About Us link click with the caller's list name and item id, a fixed block name and
 * the fragment's screen id.
 */
package ru.sylavan.app.presentation.main.more.sections

class MoreAboutUsTrackAction(private val fragment: MoreFragmentDS) : (String, String) -> Unit {
    override fun invoke(name: String, id: String) {
        fragment.viewModel.trackAboutUs(
            functBlockName = "О нас",
            listName = name,
            listItemId = id,
            screen = fragment.screenId
        )
    }
}
