package com.zomato.gamification.trivia.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.models.TriviaCartResponseModel
import com.zomato.lifecycle.LiveDataUtils

/**
 * The trivia ticket cart: its answer, and the payment data taken from it once it succeeds.
 */
class TriviaCartViewModel : ViewModel() {
    val cartResourceLD = MutableLiveData<Resource<TriviaCartResponseModel>>()

    val paymentSdkDataLD: LiveData<Any?> = LiveDataUtils.map(cartResourceLD, DispatchingCallback(this, 15))
}
