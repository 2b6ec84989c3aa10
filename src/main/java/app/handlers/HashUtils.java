package app.handlers;

/**
 * Utility for hash computation.
 */
public final class HashUtils {
    /**
     * Example: hash("a", 3, 31) is (3 + 97) * 31 = 3100. Overflow wraps silently.
     */
    public static int hash(String left, int right, int prime) {
        return (right + left.hashCode()) * prime;
    }
}
