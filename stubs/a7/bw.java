// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the adapter creator.
package a7;

public final class bw {
}
