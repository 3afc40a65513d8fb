// Stand-in for ARCore's Anchor (ARCore is served by no registry in the pom): a fixed point in the tracked world that
// stops being tracked once detached.
package com.google.ar.core;

public class Anchor {
    private boolean detached;

    public void detach() {
        detached = true;
    }

    public boolean isDetached() {
        return detached;
    }
}
