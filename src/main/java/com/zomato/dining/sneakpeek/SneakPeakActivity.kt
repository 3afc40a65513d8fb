package com.zomato.dining.sneakpeek

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.npsreview.view.MultiTouchListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.UiUtils
import java.io.Serializable

/**
 * A sneak peek of a restaurant with a sticker on top; a double tap shows or hides the sticker. The
 * tag at the bottom runs its action.
 */
class SneakPeakActivity : AppCompatActivity() {

    companion object {
        const val KEY_STICKER_TEXT = "sticker_text"
        const val KEY_INIT_MODEL = "init_model"
    }

    data class SneakPeakData(val bottomTagData: TagData? = null) : Serializable

    data class InitModel(val data: SneakPeakData? = null) : Serializable

    val initModel: InitModel?
        get() = intent?.getSerializableExtra(KEY_INIT_MODEL) as? InitModel

    fun handleClickActions(action: ActionItemData?) {
        ActionItemResolver.resolve(action, this)
    }

    var stickerDetector: GestureDetector? = null

    private lateinit var stickerView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stickerView = TextView(this).apply { text = intent?.getStringExtra(KEY_STICKER_TEXT) }
        // Clickable, so the root keeps receiving the gesture after ACTION_DOWN.
        val root = FrameLayout(this).apply {
            isClickable = true
            addView(stickerView)
            initModel?.data?.bottomTagData?.let { tag ->
                addView(TextView(context).apply {
                    UiUtils.setTextData(this, tag.tagText)
                    setOnClickListener(ClickDispatcher(this@SneakPeakActivity, 11))
                }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM))
            }
        }
        setContentView(root)
        stickerDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                stickerView.visibility = if (stickerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                return true
            }
        })
        root.setOnTouchListener(MultiTouchListener(this, 9))
    }
}
