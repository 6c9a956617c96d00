/*
 * Renders ShoppingListOnboardingItem entries for the delegation adapter. It claims the positions
 * that hold that type and inflates the item layout into a holder. On bind, it resolves the item's
 * title and subtitle string ids through the view's context and sets its image resource. The
 * binding work happens here in the delegate, while the holder's bindView is empty.
 */
package ru.sylavan.app.presentation.main.shoppinglist.onboarding.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.sylavan.app.databinding.LiShoppingListOnboardingBinding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.main.shoppinglist.onboarding.model.ShoppingListOnboardingItem

class OnboardingDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false for attachToParent leaves attaching the view to RecyclerView, while the
        // parent still supplies the layout params.
        val binding = LiShoppingListOnboardingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnboardingViewHolder(binding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Other item types fall through to any other delegates registered on the same adapter.
        return items[position] is ShoppingListOnboardingItem
    }

    /**
     * The payloads are not read, so a partial update rebinds the whole page.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (items[position] as ShoppingListOnboardingItem).let {
            (holder as OnboardingViewHolder).binding.run {
                root.context.run {
                    title.text = getString(it.title)
                    subtitle.text = getString(it.subtitle)
                    image.setImageResource(it.image)
                }
            }
        }
    }

    inner class OnboardingViewHolder(override val binding: LiShoppingListOnboardingBinding) : CommonViewHolder(binding) {
        override fun bindView(model: Any) {
        }
    }
}
