package com.application.zomato.qrScanner.domain

import androidx.arch.core.util.Function
import com.application.zomato.qrScanner.data.QrScannerPageData
import com.zomato.commons.network.Resource

/**
 * Gives the loaded scanner page, and starts scanning once it is there.
 */
class PageDataMapper(private val viewActions: QrScannerViewActions) : Function<Resource<QrScannerPageData>, Any?> {

    override fun apply(input: Resource<QrScannerPageData>): Any? {
        if (input.isSuccess) viewActions.setScanning(true)
        return input.data
    }
}
