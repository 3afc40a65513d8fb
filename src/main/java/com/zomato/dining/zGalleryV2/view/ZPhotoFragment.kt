package com.zomato.dining.zGalleryV2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * A restaurant's photos, one at a time; the arrow goes back to the previous photo.
 */
class ZPhotoFragment : Fragment() {

    class Binding(val viewPager: ViewPager, val previousButton: ImageView)

    var binding: Binding? = null
        private set
    val currentPosition: Int
        get() = binding?.viewPager?.currentItem ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        @Suppress("UNCHECKED_CAST")
        val photos = arguments?.getSerializable(KEY_PHOTOS) as? ArrayList<ImageData> ?: arrayListOf()
        val pager = ViewPager(context).apply {
            adapter = object : PagerAdapter() {
                override fun getCount() = photos.size
                override fun isViewFromObject(view: View, item: Any) = view === item
                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    ImageView(container.context).also {
                        UiUtils.setImageData(it, photos[position])
                        container.addView(it)
                    }
                override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
            }
            currentItem = arguments?.getInt(KEY_POSITION) ?: 0
        }
        val previous = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_media_previous)
            setOnClickListener(ClickDispatcher(this@ZPhotoFragment, 12))
        }
        binding = Binding(pager, previous)
        return FrameLayout(context).apply {
            addView(pager)
            addView(previous)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_PHOTOS = "photos"
        private const val KEY_POSITION = "position"

        @JvmStatic
        fun newInstance(photos: ArrayList<ImageData>, position: Int) = ZPhotoFragment().apply {
            arguments = bundleOf(KEY_PHOTOS to photos, KEY_POSITION to position)
        }
    }
}
