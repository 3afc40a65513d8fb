package androidx.camera.view

import androidx.recyclerview.widget.RecyclerView

/** A list position recorded once a deferred task runs; NO_POSITION until then. */
class PositionHolder {
    var position: Int = RecyclerView.NO_POSITION
}
