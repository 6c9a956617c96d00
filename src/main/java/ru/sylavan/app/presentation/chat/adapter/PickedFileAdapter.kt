/*
 * Lists the picked files through a single PickedFilePreviewDelegate, which receives the remove
 * callback; items start as an empty list.
 */
package ru.sylavan.app.presentation.chat.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.domain.model.UserFileInfo
import ru.sylavan.app.presentation.chat.adapter.delegates.PickedFilePreviewDelegate

class PickedFileAdapter(
    onRemoveClick: (item: UserFileInfo) -> Unit
) : ListDelegationAdapter<List<Any>>() {

    init {
        items = arrayListOf()

        delegatesManager.addDelegate(PickedFilePreviewDelegate(onRemoveClick))
    }
}
