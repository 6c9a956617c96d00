/*
 * Reports a chat click as two events, in order: the view model's chat-click event, then the base
 * More event profile_chat.
 */
package ru.sylavan.app.presentation.main.more.sections

class MoreChatClickTracking(private val fragment: MoreFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackChatClick()
        fragment.viewModel.trackMoreBaseEvent("profile_chat")
    }
}
