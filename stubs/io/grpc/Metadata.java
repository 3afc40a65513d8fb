// Stand-in for gRPC's Metadata (grpc is not in the pom), with the R8 member names the app uses: b is the entry count,
// e(i) the i-th key name, c(key) the last value under a key; b_2 is an ASCII key and d the ASCII string marshaller.
package io.grpc;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

public final class Metadata {
    public interface AsciiMarshaller<T> {
        T parseAsciiString(String serialized);
    }

    public static final AsciiMarshaller<String> d = value -> value;

    public static final class b_2<T> {
        private final byte[] name;
        private final AsciiMarshaller<T> marshaller;

        public b_2(String name, AsciiMarshaller<T> marshaller) {
            this.name = name.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.US_ASCII);
            this.marshaller = marshaller;
        }
    }

    public final int b;
    private final byte[][] namesAndValues;

    /** Builds metadata from key names and values, alternating. */
    public Metadata(byte[]... namesAndValues) {
        this.namesAndValues = namesAndValues;
        this.b = namesAndValues.length / 2;
    }

    public byte[] e(int index) {
        return namesAndValues[index * 2];
    }

    public <T> T c(b_2<T> key) {
        for (int i = b - 1; i >= 0; i--) {
            if (Arrays.equals(e(i), key.name)) {
                return key.marshaller.parseAsciiString(new String(namesAndValues[i * 2 + 1], StandardCharsets.US_ASCII));
            }
        }
        return null;
    }
}
