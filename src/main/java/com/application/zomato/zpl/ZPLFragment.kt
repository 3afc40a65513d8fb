/*
 * Builds a text button and a hidden progress bar from the ButtonData in the arguments; taps go to
 * ClickActionListener with that button and this fragment. resolveMultiAction pulls the first API
 * call out of an action's data, and handleApiCall posts it with OkHttp on RequestWrapper's client.
 * Each outcome is posted through mainHandler to restoreButton, which puts the label back, makes
 * the text clickable and hides the progress bar.
 */
package com.application.zomato.zpl

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.application.zomato.app.RequestWrapper
import com.application.zomato.app.ZomatoApp
import com.application.zomato.login.ClickActionListener
import com.application.zomato.network.NetworkPreferences
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * The ZPL (prediction league) page: one button whose action calls the app's API. While the call
 * runs the button shows a loader instead of its text.
 */
class ZPLFragment : Fragment() {

    var buttonText: TextView? = null
        private set

    var loadingIcon: View? = null
        private set

    private var buttonData: ButtonData? = null
    /**
     * OkHttp calls back on its own threads, and views may only be changed on the main thread,
     * hence this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        @Suppress("DEPRECATION")
        val button = arguments?.getSerializable(ARG_BUTTON) as? ButtonData
        buttonData = button
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        buttonText = TextView(context).apply {
            text = button?.text
            gravity = Gravity.CENTER
            if (button != null) setOnClickListener(ClickActionListener(12, button, this@ZPLFragment))
        }
        loadingIcon = ProgressBar(context).apply { visibility = View.GONE }
        root.addView(buttonText)
        root.addView(loadingIcon)
        return root
    }

    /**
     * The api call inside a multi action: the first of its actions whose data is an api call.
     */
    fun resolveMultiAction(actionItemData: ActionItemData): ActionItemData {
        val gson = ZomatoApp.gson
        val data = actionItemData.actionData
        if (data is ApiCallActionData) return actionItemData
        // A map's actions list is scanned in order; any other data is tried as a single action.
        val actions = (data as? Map<*, *>)?.get("actions") as? List<*> ?: listOf(data)
        for (action in actions) {
            val json = gson.toJsonTree(action)
            if (!json.isJsonObject) continue
            val item = json.asJsonObject
            // Reads the nested data object as the call when there is one, and otherwise the item
            // itself.
            val payload = item.get("data") ?: item
            // Data that Gson cannot map gives null through runCatching, and the item is skipped.
            val apiCall = runCatching { gson.fromJson(payload, ApiCallActionData::class.java) }.getOrNull()
            if (apiCall?.url != null) {
                // E.g. an item with a type and a data object holding a url is returned at once.
                // The type falls back to api_call when it is absent or not a primitive.
                return ActionItemData(actionType = item.get("type")?.takeIf { it.isJsonPrimitive }?.asString ?: "api_call", actionData = apiCall)
            }
        }
        return actionItemData
    }

    /**
     * Posts the call's body to its URL on the app's API, then shows the button again with the
     * answer's message.
     */
    fun handleApiCall(apiCallActionData: ApiCallActionData) {
        // Without a URL, nothing is sent and the button is restored at once, with no toast.
        val path = apiCallActionData.url ?: return restoreButton(null)
        // Relative paths drop their leading slashes and are joined to the base URL: '/v1/x'
        // becomes the base URL followed by 'v1/x'.
        val url = if (path.startsWith("http")) path else NetworkPreferences.getBaseUrl(context) + path.trimStart('/')
        val body = (apiCallActionData.postBody ?: "{}").toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(url).post(body).build()
        RequestWrapper.getClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { restoreButton(e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response even if reading throws. Only a JSON object with a string
                // message gives toast text, whatever the status code.
                val message = response.use { res ->
                    val text = res.body?.string()
                    runCatching { ZomatoApp.gson.fromJson(text, Map::class.java)?.get("message") as? String }.getOrNull()
                }
                mainHandler.post { restoreButton(message) }
            }
        })
    }

    private fun restoreButton(message: String?) {
        // The answer can arrive after the fragment has been removed, when requireContext would
        // throw.
        if (!isAdded) return
        buttonText?.text = buttonData?.text
        buttonText?.isClickable = true
        loadingIcon?.visibility = View.GONE
        if (!message.isNullOrEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        buttonText = null
        loadingIcon = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_BUTTON = "button"

        @JvmStatic
        fun newInstance(button: ButtonData): ZPLFragment =
            ZPLFragment().apply { arguments = Bundle().apply { putSerializable(ARG_BUTTON, button) } }
    }
}
