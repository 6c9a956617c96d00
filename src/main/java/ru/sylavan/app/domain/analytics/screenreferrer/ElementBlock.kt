/*
 * Describes a nested UI block whose prefix string is built from its own type, name and id and from
 * its parent chain.
 */
package ru.sylavan.app.domain.analytics.screenreferrer

class ElementBlock(
    val parentBlock: ElementBlock?,
    val type: ElementBlockType?,
    val name: String?,
    val id: String?
) {

    // "type.name.id", preceded by the parent's prefix and "_" when the parent has one
    val prefix: String
        get() = buildString {
            // Parts are inserted at the front in reverse order, e.g. parent prefix "p", type VIEW,
            // name "n", id "7" gives "p_view.n.7", while a name alone gives "n".
            id?.let(this::append)
            name?.let {
                if (isNotEmpty()) insert(0, ".")
                insert(0, it)
            }
            type?.let {
                if (isNotEmpty()) insert(0, ".")
                insert(0, it.prefix)
            }
            parentBlock?.prefix
                .takeIf {
                    it.isNullOrBlank().not()
                }
                ?.let {
                    if (isNotEmpty()) insert(0, "_")
                    insert(0, it)
                }
        }

    companion object
}
