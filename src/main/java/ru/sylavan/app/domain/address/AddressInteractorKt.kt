package ru.sylavan.app.domain.address
