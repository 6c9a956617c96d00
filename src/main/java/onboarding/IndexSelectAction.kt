/*
 * A no-argument action that reports its fixed index to onIndexSelected.
 */
package onboarding

internal class IndexSelectAction(
    private val onIndexSelected: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onIndexSelected(index)
    }
}
