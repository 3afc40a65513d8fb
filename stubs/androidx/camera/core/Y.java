// Stand-in for a camera-core internal under its R8 name Y (camera-core is not in the pom): e() releases it.
package androidx.camera.core;

public class Y {
    public boolean released;

    public void e() {
        released = true;
    }
}
