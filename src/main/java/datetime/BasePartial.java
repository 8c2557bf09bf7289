/*
 * Abstract partial base that adds only a fixed serialization version identifier.
 */
package datetime;

public abstract class BasePartial extends ReadablePartial {
   private static final long serialVersionUID = 276453175381783L;
}
