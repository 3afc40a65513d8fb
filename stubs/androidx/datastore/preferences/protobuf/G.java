// Stand-in for an R8-outlined string helper that the app's build filed under datastore's package as G (it is not
// datastore code): k appends a value to a message.
package androidx.datastore.preferences.protobuf;

public final class G {
    private G() {
    }

    public static String k(Object value, String message) {
        return message + value;
    }
}
