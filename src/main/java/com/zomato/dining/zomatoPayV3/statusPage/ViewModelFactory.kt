/*
 * Creates the status screen's view model, whatever modelClass is requested. It builds the API
 * service through RetrofitHelper, passing "DiningSdk", wraps it in a repository, adds a new
 * curator and the fragment's init data, then casts the result unchecked to T.
 */
package com.zomato.dining.zomatoPayV3.statusPage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.zomatoPayV2.ZPayApiService
import com.zomato.dining.zomatoPayV3.statusPage.domain.ZPayDiningStatusCuratorImpl
import com.zomato.dining.zomatoPayV3.statusPage.domain.ZPayDiningStatusRepoImpl
import com.zomato.dining.zomatoPayV3.statusPage.domain.ZPayDiningStatusVMImpl

class ViewModelFactory(val fragment: ZPayDiningStatusFragment): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val diningSdk = RetrofitHelper.createService(ZPayApiService::class.java, "DiningSdk")
        val curator = ZPayDiningStatusCuratorImpl()
        return ZPayDiningStatusVMImpl(fragment.initData, ZPayDiningStatusRepoImpl(diningSdk), curator) as T
    }
}
