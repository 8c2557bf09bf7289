// Out of the build. The kind of CallbackDispatcher that no file constructs and that cannot compile (it names
// a library class no served library declares), taken out of CallbackDispatcher.java and kept here as it
// stood in the first commit (README, "Sources kept out"); with it the unused read of a static that
// ImageViewerFragment does not hold.

// CallbackDispatcher.java, first commit line 3:
import B3.h_2;

// CallbackDispatcher.java, first commit lines 54-57:
            // The position offset is forwarded, but the pixel offset is dropped.
            case 0:
                ((h_2) this.target).i(position, positionOffset);
                return;

// CallbackDispatcher.java, first commit line 77:
                int zeroIndex = ImageViewerFragment.zeroIndex;
