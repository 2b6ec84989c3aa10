// Stand-in for a Crashlytics/DataTransport internal under its obfuscated name (not served public): the DataTransport uploader: b is its event store, c its scheduler.
package n5;

public final class j_2 {
    public final a_2 b;
    public final b_3 c;

    public j_2(a_2 b, b_3 c) {
        this.b = b;
        this.c = c;
    }

    public interface a_2 {
        Iterable<j5.i_2> C();
    }

    public interface b_3 {
        void a(j5.i_2 context, int attempt);
    }
}
