package ru.sylavan.app.presentation.main.catalog.productlist.oblevex
