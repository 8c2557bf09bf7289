/*
 * Abstract partial date-time made of indexed fields, each with a type and an int value, backed by
 * a chronology. Subclasses supply size, getValue and getField, and field types, lookup, ordering,
 * equality and hashing are all derived from those. Comparison requires both partials to have the
 * same field types in the same order, then compares values index by index starting at 0.
 */
package datetime;

import org.joda.time.Chronology;
import org.joda.time.DateTimeField;
import org.joda.time.DateTimeFieldType;

import org.joda.time.field.FieldUtils;

public abstract class ReadablePartial implements Comparable {
   public int compareFields(ReadablePartial other) {
      if (this == other) {
         return 0;
      } else if (this.size() != other.size()) {
         // Mismatched sizes or field types throw ClassCastException rather than returning an
         // order.
         throw new ClassCastException("ReadablePartial objects must have matching field types");
      } else {
         int size = this.size();
         for (int index = 0; index < size; ++index) {
            if (this.getFieldType(index) != other.getFieldType(index)) {
               throw new ClassCastException("ReadablePartial objects must have matching field types");
            }
         }

         size = this.size();
         // The first differing value decides: for example, values [2020,5] against [2020,7] return
         // -1 at index 1.
         for (int index = 0; index < size; ++index) {
            if (this.getValue(index) > other.getValue(index)) {
               return 1;
            }

            if (this.getValue(index) < other.getValue(index)) {
               return -1;
            }
         }

         return 0;
      }
   }

   public int getFieldValue(DateTimeFieldType type) {
      int size = this.size();
      int index = 0;

      while(true) {
         if (index >= size) {
            // The linear search uses -1 to mark a type that is not present, which leads to the
            // IllegalArgumentException below.
            index = -1;
            break;
         }

         // Types are compared by reference, so only the identical DateTimeFieldType instance
         // matches.
         if (this.getFieldType(index) == type) {
            break;
         }

         ++index;
      }

      if (index != -1) {
         return this.getValue(index);
      } else {
         StringBuilder message = new StringBuilder("Field '");
         message.append(type);
         message.append("' is not supported");
         throw new IllegalArgumentException(message.toString());
      }
   }

   public abstract Chronology getChronology();

   public int compareTo(Object other) {
      return this.compareFields((ReadablePartial)other);
   }

   public abstract DateTimeField getField(int index, Chronology chronology);

   public DateTimeFieldType getFieldType(int index) {
      return this.getField(index, this.getChronology()).getType();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof ReadablePartial)) {
         return false;
      }

      ReadablePartial partial = (ReadablePartial)other;
      if (this.size() != partial.size()) {
         return false;
      }

      int size = this.size();
      for (int index = 0; index < size; ++index) {
         // Every index must match in both value and type before the chronologies are compared.
         if (this.getValue(index) != partial.getValue(index) || this.getFieldType(index) != partial.getFieldType(index)) {
            return false;
         }
      }

      return FieldUtils.equals(this.getChronology(), partial.getChronology());
   }

   public abstract int getValue(int index);

   public boolean isSupported(DateTimeFieldType type) {
      int size = this.size();
      int index = 0;

      while(true) {
         if (index < size) {
            if (this.getFieldType(index) != type) {
               ++index;
               continue;
            }
         } else {
            index = -1;
         }

         // True only when some index holds exactly this type instance.
         return index != -1;
      }
   }

   public abstract int size();

   public int hashCode() {
      int size = this.size();
      int total = 157;
      for (int index = 0; index < size; ++index) {
         // Rolling hash starting at 157: each step multiplies the running total by 23, adds the
         // value, multiplies by 23 again, then adds the field type's hash.
         int partialHash = (this.getValue(index) + total * 23) * 23;
         total = this.getFieldType(index).hashCode() + partialHash;
      }

      return this.getChronology().hashCode() + total;
   }
}
