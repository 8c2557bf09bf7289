/*
 * Instant subclass whose final toString uses the shared default formatter.
 */
package datetime;

import dateformat.ToStringFormatter;

public abstract class ReadableInstantBase extends ReadableInstant {
   public final String toString() {
      return ToStringFormatter.formatter.format(this);
   }
}
