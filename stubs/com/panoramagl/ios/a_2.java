// Stand-in for PanoramaGL's NSTimer under its R8 name (no registry serves PanoramaGL here): only its Runnable, b_2.
package com.panoramagl.ios;

public class a_2 {
    /** Run by the timer on each tick with the timer's user info. */
    public interface b_2 {
        void a(Object[] userInfo);
    }
}
