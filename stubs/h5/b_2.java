// Stand-in for a Crashlytics/DataTransport internal under its obfuscated name (not served public): the CCT transport backend: its encoder and read timeout; a request and a response.
package h5;

import com.google.firebase.encoders.DataEncoder;
import java.net.URL;

public final class b_2 {
    public final DataEncoder a;
    public final int g;

    public b_2(DataEncoder a, int g) {
        this.a = a;
        this.g = g;
    }

    public static final class a_2 {
        public final URL a;
        public final Object b;
        public final String c;

        public a_2(URL a, Object b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    public static final class b_3 {
        public final int a;
        public final URL b;
        public final long c;

        public b_3(int a, URL b, long c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}
