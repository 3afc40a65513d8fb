// Stand-in for the Facebook SDK's ThreadCheckHandler under its R8 name a_2 (see com.facebook.FacebookSdk): a tells
// whether the thread check is on; it is from the moment the class is loaded, which is how the app turns it on.
package com.facebook.internal.instrument.threadcheck;

public final class a_2 {
    public static volatile boolean a = true;

    private a_2() {
    }
}
