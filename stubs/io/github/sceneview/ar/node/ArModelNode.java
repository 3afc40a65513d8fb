// Stand-in for SceneView's AR model node under its R8 names (SceneView is served by no registry in the pom): k0 the
// anchor it is placed on, c1 the pose it was placed at, f0 sets the anchor it follows (null lets it float).
package io.github.sceneview.ar.node;

import com.google.ar.core.Anchor;

public class ArModelNode {
    public Anchor k0;
    public Object c1;

    public void f0(Anchor anchor) {
        k0 = anchor;
    }
}
