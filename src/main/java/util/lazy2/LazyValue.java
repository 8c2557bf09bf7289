/*
 * Function0 wrapper whose getValue runs the block on every call. The one-argument constructor
 * passes true to the base and sets longPrefix to 1, which returns the block's Number as a long.
 * The other constructor sets longPrefix to 0, which runs the block only for its effects and
 * returns -1.
 */
package util.lazy2;

import kotlin.jvm.functions.Function0;

public final class LazyValue extends LazyBase {
    public final Function0 block;
    public final int longPrefix;

    public LazyValue(String str, Function0 function0) {
        super(str, true);
        this.longPrefix = 1;
        this.block = function0;
    }

    public LazyValue(String str, boolean z, Function0 function0) {
        super(str, z);
        this.longPrefix = 0;
        this.block = function0;
    }

    @Override // util.lazy2.LazyBase
    public final long getValue() {
        switch (this.longPrefix) {
            case 0:
                this.block.invoke();
                return -1L;
            default:
                return ((Number) this.block.invoke()).longValue();
        }
    }
}
