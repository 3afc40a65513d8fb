package com.zomato.ui.lib.organisms.snippets.video.data

/**
 * A video of a snippet.
 */
class BaseVideoData
