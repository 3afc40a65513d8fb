// Stand-in for SceneView's ArSceneView (SceneView is served by no registry in the pom): the AR camera view, whose
// current frame is the last one the camera delivered (null before the first).
package io.github.sceneview.ar;

import android.content.Context;
import android.widget.FrameLayout;
import io.github.sceneview.ar.arcore.ArFrame;

public class ArSceneView extends FrameLayout {
    private ArFrame currentFrame;

    public ArSceneView(Context context) {
        super(context);
    }

    public ArFrame getCurrentFrame() {
        return currentFrame;
    }

    public void onFrame(ArFrame frame) {
        currentFrame = frame;
    }
}
