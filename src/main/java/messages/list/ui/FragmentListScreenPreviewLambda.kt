/*
 * Lets the fragment render the message list preview composable as its screen.
 */
package messages.list.ui

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.messages.list.ds.MessageListFragmentDS

@Composable
fun MessageListFragmentDS.FragmentListScreenPreview() {
    MessageListScreenPreview()
}
