/*
 * Renders bonus-card items of the mixed home list through a Compose view hosted in a RecyclerView
 * row. Binding only writes the card into the holder's observable state. The composition, set up
 * once per holder, reads that state, so a rebind recomposes the content instead of rebuilding it.
 * Taps on the card and on its expiring-bonuses area pass the currently bound card to the two
 * constructor callbacks.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import theme.AppTheme
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.databinding.LiComposeViewBinding
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.presentation.main.general.home.designsystem.BonusCard

class RegularCardDelegate(private val myGlobusClickListener : (MainPageContentModel.BonusCard) -> Unit,
                          private val onExpiringBonusesClick : (MainPageContentModel.BonusCard) -> Unit
) :
    AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val rootBinding = LiComposeViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(rootBinding)
    }

    /**
     * Chosen for any position whose item is a BonusCard; the unchecked cast in onBindViewHolder
     * relies on this check.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MainPageContentModel.BonusCard

    /**
     * Payloads are ignored, so every bind replaces the whole card in state and triggers
     * recomposition.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        ((items[position]) as MainPageContentModel.BonusCard).let {
            (holder as ViewHolder).cardState.value = it
        }
    }

    inner class ViewHolder(val binding: LiComposeViewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Null until the first bind. Reading itemState before that point throws a
         * NullPointerException.
         */
        val cardState = mutableStateOf<MainPageContentModel.BonusCard?>(null)

        // Non-null view of the bound card for the composable content
        private val itemState = object : State<MainPageContentModel.BonusCard> {
            override val value: MainPageContentModel.BonusCard
                get() = cardState.value!!
        }

        init {
            binding.composeView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    binding.composeView.disposeComposition()
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
            // The composition is also released when the view detaches from its window or when the
            // holder is released from the recycled view pool.
            binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)

            // Content is set once per holder. Its click lambdas read itemState when tapped, so
            // they report the card bound at that moment, not the one bound when the holder was
            // created.
            binding.composeView.setContent {
                AppTheme {
                    BonusCard(bonusCard = itemState.value, onExpiringBonusesClick = {
                        onExpiringBonusesClick(itemState.value)
                    }) {
                        myGlobusClickListener(itemState.value)
                    }
                }
            }
        }
    }
}
