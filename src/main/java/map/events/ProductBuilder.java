/*
 * Builder that holds a product id and type, validates them, and then constructs a Product from
 * itself.
 */
package map.events;

import products.Product;

public final class ProductBuilder {
   public String productId = null;
   public String productType = null;

   public ProductBuilder(String productId, String productType) {
      this.productId = productId;
      this.productType = productType;
   }

   public Product build() {
      // A first_party type is rejected before the null checks, whatever the id, because the
      // builder has no serialized doc id to supply.
      if ("first_party".equals(this.productType)) {
         throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
      } else if (this.productId == null) {
         throw new IllegalArgumentException("Product id must be provided.");
      } else if (this.productType == null) {
         throw new IllegalArgumentException("Product type must be provided.");
      } else {
         return new Product(this);
      }
   }

   public ProductBuilder() {
   }
}
