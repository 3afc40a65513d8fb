/*
 * Implements the member-less PhotosListener while keeping a PhotosViewModel reference.
 */
package com.zomato.android.zmediakit.photos.photos.viewmodel

import com.zomato.android.zmediakit.photos.photos.listeners.PhotosListener

class PhotosListenerImpl(val viewModel: PhotosViewModel) : PhotosListener
