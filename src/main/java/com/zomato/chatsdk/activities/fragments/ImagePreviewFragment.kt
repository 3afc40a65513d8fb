package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zomato.android.zcommons.filters.bottomsheet.ActionClickListener
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * Full screen pager over a message's images, opened at [selectedPosition]; the close icon removes it.
 */
class ImagePreviewFragment : Fragment() {

    lateinit var viewPager: ViewPager
    lateinit var closeIcon: ImageView
    var selectedPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        @Suppress("UNCHECKED_CAST")
        val images = arguments?.getSerializable(ARG_IMAGES) as? ArrayList<ImageData> ?: arrayListOf()
        selectedPosition = savedInstanceState?.getInt(ARG_POSITION) ?: arguments?.getInt(ARG_POSITION) ?: 0
        viewPager = ViewPager(context).apply {
            adapter = object : PagerAdapter() {
                override fun getCount() = images.size

                override fun isViewFromObject(view: View, item: Any) = view === item

                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    ImageView(container.context).also {
                        UiUtils.setImageData(it, images[position])
                        container.addView(it)
                    }

                override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
            }
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    selectedPosition = position
                }
            })
        }
        closeIcon = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener(ActionClickListener(this@ImagePreviewFragment, 21))
        }
        return FrameLayout(context).apply {
            setBackgroundColor(android.graphics.Color.BLACK)
            addView(viewPager)
            addView(closeIcon, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager.post(ViewPagerSelectRunnable(this))
        closeIcon.post(DeferredRunnable(this, 0))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_POSITION, selectedPosition)
    }

    companion object {
        private const val ARG_IMAGES = "images"
        private const val ARG_POSITION = "position"

        @JvmStatic
        fun newInstance(images: ArrayList<ImageData>, position: Int) = ImagePreviewFragment().apply {
            arguments = bundleOf(ARG_IMAGES to images, ARG_POSITION to position)
        }
    }
}
