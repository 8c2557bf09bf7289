package app.address

import app.sheet2.BaseBottomSheetDialogFragment

/** The address sheet's base: the app's bottom sheet base. */
typealias AddressBaseFragment = BaseBottomSheetDialogFragment
