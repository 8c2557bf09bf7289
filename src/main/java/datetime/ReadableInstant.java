/*
 * Abstract instant defined by a millisecond value and a chronology, with ordering, equality,
 * hashing and text formatting all built on those two abstract getters. Ordering looks only at the
 * milliseconds, while equality and hashing also include the chronology, so two instants can
 * compare as 0 yet still be unequal.
 */
package datetime;

import time.chrono.Chronology;
import org.joda.time.DateTime;
import org.joda.time.Instant;
import org.joda.time.base.BaseDateTime;

import common.CacheUtils;
import dateformat.InstantFormatter;
import dateformat.ToStringFormatter;

public abstract class ReadableInstant implements Comparable {
   public abstract Chronology getChronology();

   public abstract long getMillis();

   public DateTime toDateTime() {
      // The cast requires the concrete subclass to be a BaseDateTime; any other subclass throws
      // ClassCastException here.
      BaseDateTime dateTime = (BaseDateTime)(Object)this;
      return new DateTime(dateTime.getMillis(), dateTime.getChronology().getZone());
   }

   public final int compareTo(Object other) {
      ReadableInstant instant = (ReadableInstant)other;
      int result = 0;
      if (this != instant) {
         long otherMillis = instant.getMillis();
         long millis = this.getMillis();
         if (millis != otherMillis) {
            // An explicit comparison is used instead of subtracting the longs, which could
            // overflow; for example, millis 5 against 9 gives -1.
            result = millis < otherMillis ? -1 : 1;
         }
      }

      return result;
   }

   public Instant toInstant() {
      return new Instant(this.getMillis());
   }

   public final String format(InstantFormatter formatter) {
      String text;
      if (formatter == null) {
         // A null formatter falls back to the shared default formatter, which requires this object
         // to be a ReadableInstantBase.
         text = ToStringFormatter.formatter.format((ReadableInstantBase)this);
      } else {
         text = formatter.print(this);
      }

      return text;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof ReadableInstant)) {
         return false;
      }

      ReadableInstant instant = (ReadableInstant)other;
      return this.getMillis() == instant.getMillis() && CacheUtils.equal(this.getChronology(), instant.getChronology());
   }

   public final int hashCode() {
      long millis = this.getMillis();
      // Folds the 64-bit millis into 32 bits by XORing the low and high halves, then adds the
      // chronology hash, so getChronology must not return null here.
      return this.getChronology().hashCode() + ((int)millis ^ (int)(millis >>> 32));
   }

   public String toString() {
      return ToStringFormatter.formatter.format(this);
   }
}
