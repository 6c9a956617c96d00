package ru.sylavan.app.presentation.base.list

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the scroll position of nested horizontal lists across rebinding: each list is saved under
 * the key its view holder gives, and restored when a holder with that key is bound again. Only lists
 * the user has scrolled (scrolledKeys) are restored; the others start at the beginning.
 */
class ScrollStateHolder(savedInstanceState: Bundle? = null) {

    interface ScrollStateKeyProvider {
        fun getScrollStateKey(): String?
    }

    private val scrollStates = HashMap<String, Parcelable>()
    val scrolledKeys = HashSet<String>()

    init {
        savedInstanceState?.getBundle(STATE_KEY)?.let { bundle ->
            bundle.keySet().forEach { key ->
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(key)?.let {
                    scrollStates[key] = it
                    scrolledKeys.add(key)
                }
            }
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle(STATE_KEY, Bundle().apply {
            scrollStates.forEach { (key, state) -> putParcelable(key, state) }
        })
    }

    /**
     * Marks the list as scrolled once the user moves it, and saves its position when it settles.
     */
    fun setupRecyclerView(recyclerView: RecyclerView, holder: ScrollStateKeyProvider) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dx != 0 || dy != 0) holder.getScrollStateKey()?.let { scrolledKeys.add(it) }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) saveScrollState(recyclerView, holder)
            }
        })
    }

    fun saveScrollState(recyclerView: RecyclerView, holder: ScrollStateKeyProvider) {
        val key = holder.getScrollStateKey() ?: return
        if (key !in scrolledKeys) return
        recyclerView.layoutManager?.onSaveInstanceState()?.let { scrollStates[key] = it }
    }

    /** Returns true when a saved scroll state was restored. */
    fun restoreScrollState(recyclerView: RecyclerView, holder: ScrollStateKeyProvider): Boolean {
        val key = holder.getScrollStateKey() ?: return false
        val layoutManager = recyclerView.layoutManager ?: return false
        val state = scrollStates[key]
        if (state != null) {
            layoutManager.onRestoreInstanceState(state)
        } else {
            layoutManager.scrollToPosition(0)
        }
        return state != null
    }

    private companion object {
        const val STATE_KEY = "scroll_state_holder"
    }
}
