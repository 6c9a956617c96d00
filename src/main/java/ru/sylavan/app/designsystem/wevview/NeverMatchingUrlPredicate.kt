/*
 * URL predicate false for every string; createClientForStaticPages' default onOpenUrl.
 */
package ru.sylavan.app.designsystem.wevview

val NeverMatchingUrlPredicate = { _: String -> false }
