/*
 * Defers updating the holder's action values with the captured items until this function is
 * invoked.
 */
package app.catalog.actions

/**
 * Обновляет значения действий холдера переданными элементами.
 */
class DeferredListAction(
    private val holder: ListActions,
    private val items: List<DataElement>
) : () -> Unit {
    override fun invoke() {
        // holder.actions is read when invoke runs, not when the object is built.
        updateActionsValues(
            actionsList = holder.actions,
            items = items,
        )
    }
}
