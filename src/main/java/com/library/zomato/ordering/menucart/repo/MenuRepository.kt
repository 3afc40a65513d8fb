package com.library.zomato.ordering.menucart.repo

import com.application.zomato.app.RequestWrapper
import com.library.zomato.ordering.data.ZMenu
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CancellationException

/**
 * Restaurant [resId]'s menu from the app's API.
 */
class MenuRepository(val resId: Int) {

    /** The menu; an error with the server's message when it has none for the restaurant or cannot be reached. */
    /** The menu last fetched. */
    var menuInfo: ZMenu? = null

    suspend fun fetchMenu(): Resource<ZMenu> = try {
        val menu = RequestWrapper.createService(MenuService::class.java).getMenu(resId)
        if (menu.isSuccess) menuInfo = menu
        if (menu.isSuccess) Resource.success(menu) else Resource.error(menu.message)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        CrashLogger.log(e)
        Resource.error(e.message)
    }
}
