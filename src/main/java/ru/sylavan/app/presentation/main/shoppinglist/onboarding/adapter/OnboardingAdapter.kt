/*
 * Supplies the four onboarding pages to a delegation adapter and registers the delegate that draws
 * them. The items are built once in the initializer, so the page count and order are fixed from
 * construction. The first page alone sets showOnlineStoreButton; the other three take the default
 * of false.
 */
package ru.sylavan.app.presentation.main.shoppinglist.onboarding.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.shoppinglist.onboarding.model.ShoppingListOnboardingItem

class OnboardingAdapter : ListDelegationAdapter<List<Any>>() {
    init {
        items = listOf(
            ShoppingListOnboardingItem(
                R.drawable.img_shopping_list_ob_01,
                R.string.shopping_list_ob_title_1,
                R.string.shopping_list_ob_subtitle_1,
                showOnlineStoreButton = true
            ),
            ShoppingListOnboardingItem(
                R.drawable.img_shopping_list_ob_02,
                R.string.shopping_list_ob_title_2,
                R.string.shopping_list_ob_subtitle_2
            ),
            ShoppingListOnboardingItem(
                R.drawable.img_shopping_list_ob_03,
                R.string.shopping_list_ob_title_3,
                R.string.shopping_list_ob_subtitle_3
            ),
            ShoppingListOnboardingItem(
                R.drawable.img_shopping_list_ob_04,
                R.string.shopping_list_ob_title_4,
                R.string.shopping_list_ob_subtitle_4
            ),
        )
        // This is the only delegate registered, so every item in the list must be a
        // ShoppingListOnboardingItem for a matching view type to be found.
        delegatesManager.addDelegate(OnboardingDelegate())
    }
}
