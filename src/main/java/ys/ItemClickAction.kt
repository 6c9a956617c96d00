/*
 * Zero-argument click callback that calls onItemClick with the item string it captured.
 */
package ys

class ItemClickAction(private val onItemClick: (String) -> Unit, private val item: String) :
    () -> Unit {
    override fun invoke() {
        this.onItemClick(item)
    }
}
