package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

// No-op callback for the advertising sheet
object NoOpAdvertisingCallback : Function0<Unit> { override fun invoke() {} }
