package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import com.google.android.material.textfield.o_2
import ru.sylavan.app.designsystem.mvi.CommonNavigation

// Adapter for Function1
class LinkOpenHandler(private val navigationCallback: Function1<CommonNavigation, Unit>) :
    Function1<String, Unit> {
    /**
     * Both positional arguments keep their declared order when forwarded.
     */
    override fun invoke(p1: String) {
        o_2.a(navigationCallback, p1)
    }
}
