/*
 * Immutable pair of a language's display name and code, with equality on both fields.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

public final class LangData {
    public final String langCode;
    public final String langName;

    /**
     * Takes the name first and then the code, which is the reverse of the order the fields are
     * declared in.
     */
    public LangData(String langName, String langCode) {
        this.langName = langName;
        this.langCode = langCode;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj ||
                (obj instanceof LangData) &&
                Intrinsics.areEqual(langName, ((LangData) obj).langName) &&
                Intrinsics.areEqual(langCode, ((LangData) obj).langCode);
    }

    @Override
    public int hashCode() {
        // Combines the name and code hashes with the usual 31 multiplier, consistent with equals.
        return langCode.hashCode() + (langName.hashCode() * 31);
    }

    @Override
    public String toString() {
        return new StringBuilder("LangData(langName=").append(langName).append(", langCode=").append(langCode).append(')').toString();
    }
}
