package com.library.zomato.ordering.dine.history.orderDetails.view

import androidx.appcompat.app.AppCompatActivity

/**
 * Page of a past dine-in order.
 */
class DineHistoryOrderActivity : AppCompatActivity()
