/*
 * Turns the sheet's init model into five LiveData streams that the sheet observes. Nothing is
 * published until setBottomSheetData runs. The Factory builds the VM so that it can take the init
 * model and the interaction provider.
 */
package com.library.zomato.ordering.foodRescue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.foodRescue.data.FoodRescueBottomSheetData
import com.library.zomato.ordering.foodRescue.fragment.ZomatoFoodRescueBottomSheet
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Holds the food rescue sheet's content from its init model; snippet clicks go to the interaction
 * provider.
 */
class ZomatoFoodRescueBottomSheetVM(
    private val initModel: ZomatoFoodRescueBottomSheet.InitModel?,
    val interactionProvider: SnippetInteractionProvider
) : ViewModel() {

    /**
     * These mutable streams stay private, and the getters below hand out read-only LiveData, so
     * only this VM writes them.
     */
    private val dataProviderLD = MutableLiveData<FoodRescueBottomSheetData?>()
    private val rvItemsLD = MutableLiveData<List<UniversalRvData>?>()
    private val topLottieImageLD = MutableLiveData<ImageData?>()
    private val overlayImageDataLD = MutableLiveData<ImageData?>()
    private val topRightIconLD = MutableLiveData<IconData?>()

    fun getDataProviderLD(): LiveData<FoodRescueBottomSheetData?> = dataProviderLD

    fun getRvItemsLD(): LiveData<List<UniversalRvData>?> = rvItemsLD

    fun getTopLottieImageLD(): LiveData<ImageData?> = topLottieImageLD

    fun getOverlayImageDataLD(): LiveData<ImageData?> = overlayImageDataLD

    fun getTopRightIconLD(): LiveData<IconData?> = topRightIconLD

    /**
     * Publishes the sheet data; the top image goes first because the items' observer reads it.
     */
    fun setBottomSheetData() {
        // With a null init model or null data, every stream is set to null.
        val data = initModel?.data
        // Setting value notifies active observers at once, on the main thread, so these lines set
        // the order in which observers run. setBottomSheetData must therefore be called from the
        // main thread.
        dataProviderLD.value = data
        topLottieImageLD.value = data?.topImage
        overlayImageDataLD.value = data?.overlayImage
        topRightIconLD.value = data?.topRightIcon
        rvItemsLD.value = data?.items
    }

    class Factory(
        private val initModel: ZomatoFoodRescueBottomSheet.InitModel?,
        private val interactionProvider: SnippetInteractionProvider
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked: this VM is returned whatever class is asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ZomatoFoodRescueBottomSheetVM(initModel, interactionProvider) as T
        }
    }
}
