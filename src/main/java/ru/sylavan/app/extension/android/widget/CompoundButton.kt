/*
 * Changes the checked state and runs the optional block with the listener detached, so neither
 * fires it, then reattaches the given listener.
 */
package ru.sylavan.app.extension.android.widget

import android.widget.CompoundButton

inline fun CompoundButton.updateCheckedWithoutNotify(
    isCheckedValue: Boolean,
    listener: CompoundButton.OnCheckedChangeListener,
    noinline block: (() -> Unit)? = null,
) {
    setOnCheckedChangeListener(null as CompoundButton.OnCheckedChangeListener?)
    isChecked = isCheckedValue
    block?.invoke()
    setOnCheckedChangeListener(listener)
}
