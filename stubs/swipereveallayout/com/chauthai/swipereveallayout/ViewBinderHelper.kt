// Stand-in for SwipeRevealLayout's ViewBinderHelper (com.chauthai.swipereveallayout), which no
// registry serves: keeps each row's open/closed state by id while RecyclerView rows are recycled,
// and can keep at most one row open.
package com.chauthai.swipereveallayout

class ViewBinderHelper {

    private val openIds = HashSet<String>()
    private val layouts = HashMap<String, SwipeRevealLayout>()
    private var openOnlyOne = false

    fun setOpenOnlyOne(openOnlyOne: Boolean) {
        this.openOnlyOne = openOnlyOne
    }

    fun bind(swipeLayout: SwipeRevealLayout, id: String) {
        layouts.entries.removeAll { it.value === swipeLayout && it.key != id }
        layouts[id] = swipeLayout
        swipeLayout.stateListener = null
        if (id in openIds) swipeLayout.open(false) else swipeLayout.close(false)
        swipeLayout.stateListener = object : SwipeRevealLayout.StateListener {
            override fun onOpened(layout: SwipeRevealLayout) {
                if (openOnlyOne) {
                    openIds.filter { it != id }.forEach { closeLayout(it) }
                }
                openIds.add(id)
            }

            override fun onClosed(layout: SwipeRevealLayout) {
                openIds.remove(id)
            }
        }
    }

    fun closeLayout(id: String) {
        openIds.remove(id)
        layouts[id]?.close(true)
    }
}
