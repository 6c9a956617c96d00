/*
 * Asks the view model to fetch and open the children rules link.
 */
package ru.sylavan.app.presentation.profile.welvarel

class ChildrenRuleClickAction(private val fragment: WelvaRelFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.getChildrenRuleAndOpenIt(fragment.screenId)
    }
}
