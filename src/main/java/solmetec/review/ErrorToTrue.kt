/*
 * Error predicate that answers true for every throwable without inspecting it.
 */
package solmetec.review

object ErrorToTrue : (Throwable) -> Boolean {
    override fun invoke(error: Throwable) = true
}
