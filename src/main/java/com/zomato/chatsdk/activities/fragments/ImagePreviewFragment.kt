package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment

class ImagePreviewFragment : Fragment()
