// Stand-in for SceneView's ArFrame under its R8 names (SceneView is served by no registry in the pom): b is ARCore's
// frame, whose a is its timestamp in ns.
package io.github.sceneview.ar.arcore;

public class ArFrame {
    public static class Frame {
        public final long a;

        public Frame(long timestamp) {
            a = timestamp;
        }
    }

    public final Frame b;

    public ArFrame(long timestamp) {
        b = new Frame(timestamp);
    }
}
