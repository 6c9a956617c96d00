/*
 * Wraps an ADD or REPLACE of a fragment into a container on this manager as a Transaction, which
 * is returned to the caller.
 */
package ru.sylavan.app.extension.androidx.fragment.app

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.addFragment(fragment: Fragment, containerId: Int): Transaction =
    Transaction(this, fragment, Transaction.Type.ADD, containerId)

fun FragmentManager.replaceFragment(fragment: Fragment, containerId: Int): Transaction =
    Transaction(this, fragment, Transaction.Type.REPLACE, containerId)
