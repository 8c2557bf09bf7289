package If;

import java.text.DateFormatSymbols;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTimeZone;
import org.joda.time.chrono.ISOChronology;

public abstract class c_2 {
    /**
     * Shared holder that starts out holding null.
     */
    public static final AtomicReference a = new AtomicReference<>();

    // Falls back to the ISO chronology when none is given.
    public static final a_2 a(a_2 a_) {
        return a_ == null ? ISOChronology.S() : a_;
    }

    public static final DateFormatSymbols b(Locale locale) {
        try {
            Class[] cs = {Locale.class};
            // getInstance is looked up by reflection. If that fails for any reason, the symbols
            // are built directly for the locale.
            return (DateFormatSymbols) DateFormatSymbols.class.getMethod("getInstance", cs).invoke(null, locale);
        } catch (Exception e) {
            return new DateFormatSymbols(locale);
        }
    }

    // Adds the zone for the given id, skipping ids that cannot be resolved.
    public static void c(LinkedHashMap map, String s, String s1) {
        try {
            // A failed id leaves the map untouched, including any earlier entry under the same
            // key.
            map.put(s, DateTimeZone.c(s1));
        } catch (RuntimeException e) {}
    }
}
