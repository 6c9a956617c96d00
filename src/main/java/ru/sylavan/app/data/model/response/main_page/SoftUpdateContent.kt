/*
 * Non-null title, description and button text of a SoftUpdateBlock's content.
 */
package ru.sylavan.app.data.model.response.main_page

data class SoftUpdateContent(
    val title: String,
    val description: String,
    val buttonText: String,
)
