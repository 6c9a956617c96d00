package ru.sylavan.app.presentation.order.order_date_time.adapters
