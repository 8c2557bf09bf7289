/*
 * A TitleItem of type 0 that carries an int name and is compared and hashed by that value alone.
 */
package app.tags;

import app.util3.CommonUtils;

public final class GroupTitle extends TitleItem {
   /**
    * Plain int; equals, hashCode and toString use only this value, not type or stringResId.
    */
   public final int name;

   public GroupTitle(int name) {
      super(0);
      this.name = name;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof GroupTitle) {
            if (this.name == ((GroupTitle)other).name) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.name);
   }

   @Override
   public final String toString() {
      return CommonUtils.appendIntAndString((new StringBuilder()).append("GroupTitle(name="), this.name, ")");
   }
}
