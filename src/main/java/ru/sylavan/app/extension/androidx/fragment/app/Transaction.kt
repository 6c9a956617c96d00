/*
 * Builds and commits one fragment add or replace into a container, with optional animations and an
 * optional back stack entry. Callers set the mutable fields before calling commit, which reads
 * them once. Each transaction tags the fragment with its class name and uses the same name for the
 * back stack entry.
 */
package ru.sylavan.app.extension.androidx.fragment.app

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class Transaction(
    val fm: FragmentManager,
    val fragment: Fragment,
    val type: Type,
    private val containerId: Int
) {

    var addToBackStack: Boolean = false
    var enter: Int = 0
    var exit: Int = 0
    var popEnter: Int = 0
    var popExit: Int = 0

    fun commit() {
        fm.beginTransaction().apply {
            // Zero means unset, so animations apply only when both enter and exit are non-zero,
            // and the pop animations are added only when both of them are non-zero too.
            if (enter != 0 && exit != 0) {
                if (popEnter != 0 && popExit != 0) {
                    setCustomAnimations(
                        enter,
                        exit,
                        popEnter,
                        popExit
                    )
                } else {
                    setCustomAnimations(
                        enter,
                        exit
                    )
                }
            }

            when (type) {
                Type.REPLACE -> {
                    val name: String = fragment.javaClass.name
                    replace(
                        containerId,
                        fragment,
                        name
                    )
                }
                Type.ADD -> {
                    add(
                        containerId,
                        fragment,
                        fragment.javaClass.name
                    )
                }
            }
            if (addToBackStack) {
                addToBackStack(
                    fragment.javaClass.name
                )
            }
        }.commit()
    }

    enum class Type {
        ADD,
        REPLACE
    }
}
