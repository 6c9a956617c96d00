/*
 * Function object that forwards each Long it receives to the owner's onTimeChanged.
 */
package app.payment

class TimeChangeListener(private val owner: TimeOwner) : (Long) -> Unit {

    override fun invoke(p1: Long) {
        owner.onTimeChanged.invoke(p1)
    }
}
