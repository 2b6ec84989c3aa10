// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): native ad options of a mediation request.
package a7;

public final class cq {
}
