/*
 * Callback that asks the sheet's view model to share the navigation-argument shopping list as
 * text.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.ds

internal class ShareListAsTextAction(
    private val bottomSheet: ShoppingListSettingsBottomSheetDS
) : () -> Unit {
    override fun invoke() = bottomSheet.viewModel.shareListAsText(
        bottomSheet.navArgs.shoppingList
    )
}
