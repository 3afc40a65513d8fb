package com.application.zomato.zfe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The centre block of the meal plan onboarding: a title and its button.
 */
data class MealPlanInfoCenterViewData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null
) : Serializable
