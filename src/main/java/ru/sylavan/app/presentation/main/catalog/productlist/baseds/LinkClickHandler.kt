/*
 * Singleton String callback whose invoke ignores its argument; HtmlTextLimitedContent uses it.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import kotlin.jvm.internal.Lambda

object LinkClickHandler : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {}
}
