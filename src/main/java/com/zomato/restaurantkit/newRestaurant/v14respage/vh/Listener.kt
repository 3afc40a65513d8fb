package com.zomato.restaurantkit.newRestaurant.v14respage.vh

/**
 * The restaurant page's phone numbers: a tap on one goes to [listener], which calls it.
 */
class Listener(val listener: PhoneNumberListener) {

    interface PhoneNumberListener {
        fun onPhoneNumberClicked(number: String)
    }
}
