/*
 * A marker type with no members; PhotosListenerImpl implements it.
 */
package com.zomato.android.zmediakit.photos.photos.listeners

interface PhotosListener
