/*
 * Declares the contract a QR scanner screen uses to reach its view model: LiveData streams for
 * page content, overlay, resolved results and failures, a one-shot scan-started event, and calls
 * to resolve scanned or typed codes, set torch and scanning state, and record tracking events.
 */
package com.application.zomato.qrScanner.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent

interface QrScannerViewActions{

    fun getPageDataLD(): MediatorLiveData<Any?>

    fun getOverlayData(): LiveData<NitroOverlayData>

    fun getResolvingFailedLD(): MutableLiveData<ZQRResolvingFailedData?>

    fun getResolvedDataLD(): MediatorLiveData<Any?>

    fun getScanStartedEvent(): SingleLiveEvent<Void?>

    fun resolveScannedData(scannedData: String, trackSubcategory: Boolean)

    fun setTorchEnabled(torchEnabled: Boolean)

    fun trackCameraNotDetected()

    fun submitManualQr(inputData: String)

    fun setScanning(scanning: Boolean)

    fun isScanning(): Boolean

    fun trackCameraDetectedQr()

    fun resetScanner()
}
