package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.net.Uri
import androidx.media3.datasource.DataSpec

/**
 * Hooks of the video snippets' player: each media request and URI passes through the resolvers.
 */
class ToroExoPlayerHelper {

    interface DataSpecResolver {
        fun resolveDataSpec(spec: DataSpec): DataSpec
    }

    interface UriResolver {
        fun resolveUri(uri: Uri): Uri
    }
}
