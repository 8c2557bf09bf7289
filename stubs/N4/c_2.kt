package N4

/**
 * Stands for the holder type of AppUtils.secondaryHolder under its shortened name. Nothing reads
 * or sets the field, so the type has no members.
 */
class c_2
