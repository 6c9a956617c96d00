/*
 * URL predicate that rejects every string; WebViewCompose's default shouldOverrideUrl.
 */
package ru.sylavan.app.designsystem.wevview

val FalseUrlPredicate = { _: String -> false }
