/*
 * Data holder with one content field; equality compares only that field.
 */
package app.payment

data class HtmlPage(
    val content: ln.f_2,
)
