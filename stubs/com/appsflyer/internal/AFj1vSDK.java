// Stand-in for an AppsFlyer internal under its obfuscated name AFj1vSDK (not in the served SDK): c(task) runs its work.
package com.appsflyer.internal;

public class AFj1vSDK {
    public final Runnable work;
    public boolean done;

    public AFj1vSDK(Runnable work) {
        this.work = work;
    }

    public static void c(AFj1vSDK task) {
        task.work.run();
        task.done = true;
    }
}
