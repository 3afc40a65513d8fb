package com.library.zomato.ordering.zomatoAwards

import android.view.View
import androidx.fragment.app.Fragment

class ZomatoAwardsResPageFragment : Fragment() {
    val rootView: View?
        get() = view
}
