/*
 * Label formatter that ignores its count and text and returns an empty string.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

@Suppress("UNUSED_PARAMETER")
object BlankLabelLambda : (Int, String) -> String {
    override fun invoke(
        count: Int,
        text: String,
    ): String = ""
}
