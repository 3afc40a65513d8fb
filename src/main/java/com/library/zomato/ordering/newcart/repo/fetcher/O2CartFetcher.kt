package com.library.zomato.ordering.newcart.repo.fetcher

import com.google.gson.JsonObject
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.ResOrderListData
import com.library.zomato.ordering.newcart.repo.O2CartService
import com.zomato.cartkit.basecart.BaseCartFetcher
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.cartkit.genericcartV2.GenericCartInitModel

/**
 * Gets the O2 cart from the app's API, for the restaurants the page was opened with.
 */
class O2CartFetcher(
    private val dependencies: BaseCartFragment.CartDependencies,
    private val initModel: GenericCartInitModel?,
) : BaseCartFetcher {

    /** The page's res_id_list, else the res_id of its init data. */
    fun getResIds(): List<Int> = dependencies.arguments?.getIntegerArrayList("res_id_list")
        ?: listOfNotNull(initModel?.initData?.get("res_id")?.toString()?.toIntOrNull())

    /** The dishes (item id to quantity) the page was opened with for [resId], e.g. a reorder. */
    @Suppress("DEPRECATION")
    fun getOrderedItems(resId: Int): Map<String, Int>? =
        (dependencies.arguments?.getSerializable("res_order_list") as? ResOrderListData)?.resOrders?.get(resId)

    override suspend fun fetchCart(requestBody: JsonObject): CalculateCart =
        dependencies.getService(O2CartService::class.java).getCart(requestBody)
}
