package app.patterns;

import kotlin.text.Regex;

public abstract class FieldPatterns {
    /**
     * Captures the key after "get", with a 2 to 7 character suffix, so both name_en and
     * name_zh-Hans match.
     */
    public static final Regex NAME_FIELD_PATTERN = new Regex("\\[\"get\",\\s*\"(name_.{2,7})\"\\]");
    public static final Regex ABBR_FIELD_PATTERN = new Regex("\\[\"get\",\\s*\"abbr\"\\]");
    /** The two patterns under the names the one-step map's style localization reads. */
    public static final Regex namePattern = NAME_FIELD_PATTERN;
    public static final Regex secondaryNamePattern = ABBR_FIELD_PATTERN;
}
