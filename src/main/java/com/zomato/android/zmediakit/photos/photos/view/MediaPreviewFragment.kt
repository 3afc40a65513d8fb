/*
 * An empty fragment with no members of its own.
 */
package com.zomato.android.zmediakit.photos.photos.view

import androidx.fragment.app.Fragment

class MediaPreviewFragment : Fragment()
