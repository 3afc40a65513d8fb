// Stand-in for the Facebook SDK's MTensor under its R8 name a_2 (no registry in the pom serves the Facebook SDK): a float tensor of the given shape, data in c.
package com.facebook.appevents.ml;

public final class a_2 {
    public final int[] shape;
    public final float[] c;

    public a_2(int[] shape) {
        this.shape = shape;
        int size = 1;
        for (int dim : shape) {
            size *= dim;
        }
        c = new float[size];
    }
}
