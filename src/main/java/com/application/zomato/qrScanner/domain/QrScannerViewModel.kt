/*
 * Drives the QR scanner screen by mapping the repository's page and resolve resources into
 * LiveData for the view and by starting network resolution of scanned text. A scan enters
 * resolveScannedData, which tracks it, posts the scan-started event, sets resolving, posts a
 * loading resource and enqueues the repository's resolve call; results come back through
 * resolvedDataLD. The resolving flag links these two paths and blocks new scans until a
 * non-loading result is mapped, while each mapped result reschedules the polling runnable that
 * onCleared removes.
 */
package com.application.zomato.qrScanner.domain

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.phoneverification.view.SwitchRunnable
import com.application.zomato.qrScanner.data.QrResolveCallback
import com.application.zomato.qrScanner.data.QrScannerRepository
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.Transformations
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackableData
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class QrScannerViewModel(
    private val repository: QrScannerRepository,
    private val curator: QrScannerPageCurator
) : ViewModel(), QrScannerViewActions {
    private var torchEnabled = false
    /**
     * True from a resolve request until resolvedDataLD maps a non-loading result; while true,
     * resolveScannedData returns at once.
     */
    var resolving = false
    private var scanning = false
    private val overlayData = NitroOverlayData()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Posted on the main looper each time a resolve result is mapped, delayed by pollIntervalMs
     * (2,000 ms); each post first removes the previous one, so at most one copy is pending.
     */
    private val pollingRunnable: Runnable = SwitchRunnable(this, 1)
    private val pollIntervalMs : Long = 2_000

    private val pageData: MediatorLiveData<Any?> = Transformations.map(repository.pageDataResource, PageDataMapper(this))
    private val scanStartedEvent: SingleLiveEvent<Void?> = SingleLiveEvent()

    /**
     * Re-emits the same NitroOverlayData instance on every page resource change, so observers are
     * notified on each page update although the object itself is never replaced.
     */
    private val overlayLD: MediatorLiveData<NitroOverlayData> = Transformations.map(repository.pageDataResource) {
        overlayData
    }
    private val resolvingFailedLD: MutableLiveData<ZQRResolvingFailedData?> = MutableLiveData<ZQRResolvingFailedData?>()
    private val resolvedDataLD: MediatorLiveData<Any?> = Transformations.map(repository.resolvedDataResource) {
        // A resolve result arrived: allow the next scan and restart polling
        if (it?.isLoading != true) resolving = false
        mainHandler.removeCallbacks(pollingRunnable)
        mainHandler.postDelayed(pollingRunnable,pollIntervalMs)
        it
    }


    override fun getPageDataLD() = pageData

    override fun getOverlayData() = overlayLD

    override fun getScanStartedEvent() = scanStartedEvent

    override fun setTorchEnabled(torchEnabled: Boolean) {
        this.torchEnabled = torchEnabled
    }

    override fun setScanning(scanning: Boolean) {
        this.scanning = scanning
    }

    override fun isScanning() = scanning

    override fun resetScanner() {
        repository.reset()
    }

    override fun trackCameraNotDetected() {
        val provider = AtomicLibInit.provider
        // Skipped when no provider is set; pageData.value must be null or a TrackableData, since
        // any other value makes the cast throw. var5 carries the current torch state.
        if (provider != null) {
            provider.getTrackingProvider().trackEvent(
                pageData.value as TrackableData?,
                "camera_did_not_detect_qr",
                mapOf("var5" to torchEnabled)
            )
        }
    }

    override fun trackCameraDetectedQr() {
        val provider = AtomicLibInit.provider
        if (provider != null) {
            provider.getTrackingProvider().trackEvent(
                pageData.value as TrackableData?,
                "camera_detected_qr",
                mapOf("var5" to torchEnabled)
            )
        }
    }

    override fun getResolvingFailedLD() = resolvingFailedLD

    override fun getResolvedDataLD() = resolvedDataLD

    override fun submitManualQr(inputData: String) {
        val provider = AtomicLibInit.provider
        if (provider != null) {
            provider.getTrackingProvider().trackEvent(
                pageData.value as TrackableData?,
                "manual_qr_code_entered",
                mapOf("var5" to torchEnabled)
            )
        }
    }

    override fun resolveScannedData(scannedData: String, trackSubcategory: Boolean) {
        // Drops the scan while a previous one is still resolving, so a camera that reads the same
        // code repeatedly sends only one request.
        if(resolving){
            return
        }
        val params = repository.queryParams
        val builder = JumboTableEvents.Builder()
        builder.eventName = "zqr_app_scan_init"
        builder.var1 = scannedData
        builder.var2 = "valid_qr"
        // If params is null or lacks the key, toString yields the text "null" here, while var4
        // simply stays null.
        builder.var3 = params?.get("qr_type").toString()
        builder.var4 = params?.get("res_id")
        builder.var6 = trackSubcategory.toString()
        builder.send()
        scanStartedEvent.postValue(null)
        resolving = true
        // This loading value passes through resolvedDataLD, which keeps resolving true for it and
        // schedules the polling runnable.
        repository.resolvedDataResource.postValue(Resource.loading())
        // The scanned text is URL-encoded as UTF-8, so for example a space becomes "+", before it
        // is passed to the resolve request.
        val encodedData = URLEncoder.encode(scannedData, StandardCharsets.UTF_8.name())
        val call = repository.service.resolveQr(encodedData)
        repository.resolveCall = call
        call?.enqueue(QrResolveCallback(repository))
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the pending polling runnable so it cannot fire after clearing, then cancels any
        // in-flight page and resolve calls.
        mainHandler.removeCallbacks(pollingRunnable)
        repository.pageDataCall?.cancel()
        repository.resolveCall?.cancel()
    }
}
