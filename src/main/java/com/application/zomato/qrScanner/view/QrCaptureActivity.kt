package com.application.zomato.qrScanner.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.app.RequestWrapper
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.qrScanner.data.QrResolveResponse
import com.application.zomato.qrScanner.data.QrScannerPageData
import com.application.zomato.qrScanner.data.QrScannerRepository
import com.application.zomato.qrScanner.data.QrScannerService
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.application.zomato.qrScanner.domain.QrScannerPageCurator
import com.application.zomato.qrScanner.domain.QrScannerViewActions
import com.application.zomato.qrScanner.domain.QrScannerViewModel
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The QR scanner: the page for the link's query params, a field to enter the code by hand, and
 * the failed state when a code does not resolve. A resolved code opens its page.
 */
class QrCaptureActivity : AppCompatActivity() {

    lateinit var viewModel: QrScannerViewActions
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_capture)
        val repository = QrScannerRepository(
            RequestWrapper.createService(QrScannerService::class.java),
            queryParams(intent.getStringExtra(EXTRA_QUERY))
        )
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                QrScannerViewModel(repository, QrScannerPageCurator()) as T
        })[QrScannerViewModel::class.java]

        val input = findViewById<EditText>(R.id.qr_input)
        val progress = findViewById<View>(R.id.qr_progress)
        val failed = findViewById<View>(R.id.qr_failed_container)
        viewModel.getPageDataLD().observe(this) { page ->
            (page as? QrScannerPageData)?.let {
                findViewById<TextView>(R.id.qr_title).text = it.title?.text
                findViewById<TextView>(R.id.qr_subtitle).text = it.subtitle?.text
                input.hint = it.inputHint?.text
            }
        }
        viewModel.getScanStartedEvent().observe(this) {
            progress.visibility = View.VISIBLE
            failed.visibility = View.GONE
        }
        viewModel.getResolvedDataLD().observe(this) { onResolved(it as Resource<*>?) }
        viewModel.getResolvingFailedLD().observe(this) { showFailed(it) }
        findViewById<Button>(R.id.qr_submit).setOnClickListener {
            val code = input.text.toString().trim()
            if (code.isNotEmpty()) {
                viewModel.submitManualQr(code)
                viewModel.resolveScannedData(code, false)
            }
        }
        findViewById<Button>(R.id.qr_failed_button).setOnClickListener {
            viewModel.getResolvingFailedLD().value = null
            viewModel.resetScanner()
        }
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) viewModel.trackCameraNotDetected()
        repository.loadPageData()
    }

    private fun onResolved(resource: Resource<*>?) {
        if (resource == null || resource.isLoading) return
        findViewById<View>(R.id.qr_progress).visibility = View.GONE
        val response = resource.data as QrResolveResponse?
        val action = response?.action
        if (resource.isSuccess && action != null) {
            viewModel.trackCameraDetectedQr()
            if (resolveActionItem(this, action)) finish()
        } else {
            viewModel.getResolvingFailedLD().value =
                response?.failedData ?: ZQRResolvingFailedData(TextData(resource.message ?: getString(R.string.oops_something_went_wrong)))
        }
    }

    private fun showFailed(data: ZQRResolvingFailedData?) {
        findViewById<View>(R.id.qr_failed_container).visibility = if (data == null) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.qr_failed_title).text = data?.title?.text
        findViewById<TextView>(R.id.qr_failed_subtitle).text = data?.subtitle?.text
        findViewById<Button>(R.id.qr_failed_button).text = data?.button?.text ?: getString(R.string.qr_try_again)
    }

    companion object {
        const val EXTRA_QUERY = "query"
        const val EXTRA_SOURCE = "source"

        /**
         * [query] is the query part of the link that opened the scanner (e.g. "qr_type=table&res_id=301").
         */
        @JvmStatic
        fun newIntent(context: Context, query: String?, source: String?): Intent =
            Intent(context, QrCaptureActivity::class.java)
                .putExtra(EXTRA_QUERY, query)
                .putExtra(EXTRA_SOURCE, source)

        private fun queryParams(query: String?): Map<String, String>? {
            if (query.isNullOrEmpty()) return null
            val uri = Uri.Builder().encodedQuery(query).build()
            return uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
        }
    }
}
