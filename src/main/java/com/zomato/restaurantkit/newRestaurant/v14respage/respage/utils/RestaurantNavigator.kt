package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

/** Opens the restaurant page's other screens. */
interface RestaurantNavigator
