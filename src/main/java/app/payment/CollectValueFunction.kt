package app.payment

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Appends every matched value to the collected items and removes the match from the text.
private class CollectValueFunction(
    private val rv: Ref.ObjectRef<RecognizeUrlItemsUi>
) : Lambda<CharSequence>(1), Function1<MatchResult, CharSequence> {

    /**
     * Each match copies the list and swaps in a new state, leaving the old state unchanged.
     */
    override fun invoke(value: MatchResult): CharSequence {
        val state = rv.element
        val items = state.items.toMutableList()
        items.add(value.value)
        rv.element = state.copy(items = items)
        // Returning an empty string removes the matched text from the result.
        return ""
    }
}
