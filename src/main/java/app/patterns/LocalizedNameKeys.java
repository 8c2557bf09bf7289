package app.patterns;

public abstract class LocalizedNameKeys {
    public static final String[] NAME_KEYS = {"name", "name_ar", "name_en", "name_es", "name_fr", "name_de", "name_pt", "name_ru", "name_ja", "name_ko", "name_zh", "name_zh-Hans"};
    /**
     * Unlike NAME_KEYS, this adds name_it, name_zh-Hant and name_vi and has no plain name_zh.
     */
    public static final String[] EXTENDED_NAME_KEYS = {"name", "name_ar", "name_en", "name_es", "name_fr", "name_de", "name_it", "name_pt", "name_ru", "name_ja", "name_ko", "name_zh-Hans", "name_zh-Hant", "name_vi"};
    /** The name keys of Mapbox Streets v7 and v8, as the one-step map's style localization reads them. */
    public static final String[] streetsV7Names = NAME_KEYS;
    public static final String[] streetsV8Names = EXTENDED_NAME_KEYS;
}
