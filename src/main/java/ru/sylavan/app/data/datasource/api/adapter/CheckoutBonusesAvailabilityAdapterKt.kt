package ru.sylavan.app.data.datasource.api.adapter
