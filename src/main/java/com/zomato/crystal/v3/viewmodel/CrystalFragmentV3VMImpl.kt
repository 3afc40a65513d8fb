package com.zomato.crystal.v3.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import androidx.lifecycle.MutableLiveData
import com.zomato.crystal.data.CrystalResponse
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.data.MastHeadData
import com.zomato.crystal.repo.CrystalRepository
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The V3 tracking page: the V2 page with a mast head over the sheet, a header laid over the map's bottom edge
 * and the delivery backdrop sized to the map's visible part.
 */
class CrystalFragmentV3VMImpl(repository: CrystalRepository) : CrystalFragmentV2VMImpl(repository) {

    val showLoader = MutableLiveData(true)
    override val supportPageKind: Int get() = 22
    val deliveryBgLD = MutableLiveData<Pair<Int, DeliveryBgData?>>()
    private val mastHeadCarouselLD = MutableLiveData<Pair<List<TextData>?, MastHeadData.CarouselConfig?>>()
    var mastHeadScrollOffset = 0
        private set

    /** Runs [action] on the main thread's next pass, after the page has drawn what led to it. */
    fun postActionItem(action: ActionItemData) {
        Handler(Looper.getMainLooper()).post(SwitchActionRunnable(KIND_ACTION_ITEM, this, action))
    }

    override fun onOrderLoaded(response: CrystalResponse) {
        super.onOrderLoaded(response)
        Handler(Looper.getMainLooper()).post(DeferredRunnable(this, 4))
        mastHeadCarouselLD.value = response.mastHead?.let { it.items to it.config }
    }

    /** The header moves up over the map's bottom padding (never past the map's top); null without a header. */
    fun getHeaderTranslation(mapHeight: Int, bottomPadding: Int): Int? =
        orderLD.value?.header?.let { -minOf(bottomPadding, mapHeight) }

    fun isMastHeadEnabled(): Boolean = !orderLD.value?.mastHead?.items.isNullOrEmpty()

    fun getMastHeadCarouselLD(): LiveData<Pair<List<TextData>?, MastHeadData.CarouselConfig?>> = mastHeadCarouselLD

    fun setMastHeadScrollOffset(offset: Int) {
        mastHeadScrollOffset = offset
    }

    /** The backdrop covers the map's visible part and its bottom padding. */
    fun updateDeliveryBg(visibleMapHeight: Int, data: DeliveryBgData?, bottomPadding: Int?) {
        topOffsetLD.value = visibleMapHeight
        deliveryBgLD.value = (visibleMapHeight + (bottomPadding ?: 0)) to data
    }

    companion object {
        /** SwitchActionRunnable's kind for an action of this page (any kind it does not list). */
        const val KIND_ACTION_ITEM = 29
    }
}
