/*
 * Casts the argument to Number and returns its toInt value.
 */
package ru.sylavan.app.presentation.messages.list.ds

import kotlin.jvm.internal.Lambda

/**
 * A non-Number argument throws ClassCastException; for example, 7.9 yields 7.
 */
object IntIdentityMapperAlt : Lambda<Int>(1), Function1<Any, Int> {
    override fun invoke(value: Any): Int = (value as Number).toInt()
}
