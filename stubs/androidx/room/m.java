// Stand-in for Room's MultiInstanceInvalidationClient under its R8 name m (room-runtime 2.6.1 names it otherwise): f is
// the bound service, y3(callback, name) registers with it and gives the client id d, b.a(e) adds the observer.
package androidx.room;

import android.os.RemoteException;

public class m {
    public Service f;
    public final Object g;
    public final String a;
    public int d;
    public final Tracker b;
    public final Object e;

    public interface Service {
        int y3(Object callback, String name) throws RemoteException;
    }

    public interface Tracker {
        void a(Object observer);
    }

    public m(Object callback, String name, Tracker tracker, Object observer) {
        this.g = callback;
        this.a = name;
        this.b = tracker;
        this.e = observer;
    }
}
