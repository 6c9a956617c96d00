package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

// No-op Function0
object NoOpAction : Function0<Unit> { override fun invoke() {} }
