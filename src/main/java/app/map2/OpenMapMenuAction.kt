package app.map2

data class OpenMapMenuAction (val mapId: String, val paid: Boolean) : MapAction() {
    // hasMapUpdate is always false but still takes part in the hash and the text form
    override fun hashCode(): Int = (mapId.hashCode() * 31 + false.hashCode()) * 31 + paid.hashCode()

    /**
     * The text form keeps the fixed hasMapUpdate and labels paid as hasPaid.
     */
    override fun toString(): String = "OpenMapMenu(mapId=$mapId, hasMapUpdate=false, hasPaid=$paid)"
}
