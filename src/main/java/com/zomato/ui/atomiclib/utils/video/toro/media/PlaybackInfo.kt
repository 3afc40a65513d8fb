package com.zomato.ui.atomiclib.utils.video.toro.media

/**
 * Where a video's playback stands.
 */
class PlaybackInfo
