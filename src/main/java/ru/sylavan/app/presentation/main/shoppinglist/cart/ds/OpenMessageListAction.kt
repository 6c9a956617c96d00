package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.designsystem.mvi.CommonNavigation

class OpenMessageListAction(private val onNavigate: Function1<CommonNavigation, Unit>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Sends the same navigation target object on every call.
        CommonNavigation.ToMessageList.also(onNavigate)
    }
}
