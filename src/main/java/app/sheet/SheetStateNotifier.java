/*
 * Turns sheet state requests into one posted settle runnable, and in other modes splits text or
 * builds purchase-change parameters. The final type field picks the role. Types 0, 1 and 3 wrap a
 * top, bottom or side sheet behavior together with a runnable built around this notifier. Type 4
 * feeds split, and type 2 leaves every field for callers to fill before buildParams reads them as
 * strings.
 */
package app.sheet;

import android.text.TextUtils;
import android.view.View;

import b2.V_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.steps.app.steps.v3.utils.custom.TopSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

import app.util7.j_2;

import v7.n_2;

public final class SheetStateNotifier
{
	/**
	 * The last state requested. Type 4 starts it at Integer.MAX_VALUE, and buildParams copies it
	 * into the result.
	 */
	public int pendingState;
	
	/**
	 * True once the runnable is queued, and while it is set requestState only updates
	 * pendingState. buildParams also reads it as permission to supply neither identifier.
	 */
	public boolean posted;

	/**
	 * Holds the sheet behavior, the j_2 delegate or the external transaction id string, depending
	 * on type.
	 */
	public Object owner;

	/**
	 * Holds the runnable to post, a v7.d_2 or the old purchase token string, depending on type.
	 */
	public Object callback;

	public final int type;

	public static SheetStateNotifier onChar(char c) {
		v7.c_2 charMatcher = new v7.c_2(c);
		return new SheetStateNotifier(new j_2(charMatcher, 6), v7.e_2.x);
	}

	/**
	 * Requires exactly one of callback (the old purchase) and owner (the external id) to be
	 * non-empty, unless posted allows both to be empty. For example, callback "a" with owner "b"
	 * throws.
	 */
	public S4.g_2 buildParams() {
		boolean hasOldPurchase = !TextUtils.isEmpty((String) callback) || !TextUtils.isEmpty(null);
		boolean hasExternalId = !TextUtils.isEmpty((String) owner);
		if (hasOldPurchase && hasExternalId) {
			throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
		}
		if (!posted && !hasOldPurchase && !hasExternalId) {
			throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
		}
		S4.g_2 purchaseParam = new S4.g_2(0);
		purchaseParam.b = (String) callback;
		purchaseParam.c = pendingState;
		purchaseParam.d = (String) owner;
		return purchaseParam;
	}

	public SheetStateNotifier(TopSheetBehavior topSheetBehavior) {
		this.type = 0;
		this.owner = topSheetBehavior;
        this.callback = new SettleRunnable(this, 0);
    }

    public SheetStateNotifier(BottomSheetBehavior bottomSheetBehavior) {
        this.type = 1;
        this.owner = bottomSheetBehavior;
        this.callback = new SettleRunnable(this, 1);
    }

    public SheetStateNotifier(j_2 delegate, v7.d_2 d) {
		this.type = 4;
		this.owner = delegate;
		this.posted = false;
		this.callback = d;
		this.pendingState = Integer.MAX_VALUE;
	}

	public List split(CharSequence sequence) {
		// Throws NullPointerException on a null sequence before any work is done.
		sequence.getClass();
		j_2 delegate = (j_2) this.owner;
		delegate.getClass();
		n_2 iterator = new n_2(delegate, this, sequence);
		ArrayList list = new ArrayList();
		while (iterator.hasNext()) {
			list.add((String) iterator.next());
		}
		// Callers get a read-only list, and an iterator that yields nothing gives an empty list.
		return Collections.unmodifiableList(list);
	}

	public SheetStateNotifier() {
		this.type = 2;
	}

	public SheetStateNotifier(SideSheetBehavior sideSheetBehavior) {
		this.type = 3;
		this.owner = sideSheetBehavior;
        this.callback = new V2.c_2(this, 17);
    }

	/**
	 * Returns without effect while the sheet's view reference is missing or cleared, so such
	 * requests are dropped rather than kept.
	 */
	public void requestState(int state) {
		switch (this.type) {
			case 0: {
				TopSheetBehavior topSheetBehavior = (TopSheetBehavior) this.owner;
				Reference reference = topSheetBehavior.viewRef;
				if (reference == null || reference.get() == null) {
					return;
				}
				this.pendingState = state;
				// A runnable is already queued, so only the stored state changes and no second
				// post is made.
				if (this.posted) {
					return;
				}
				View view = (View) topSheetBehavior.viewRef.get();
				SettleRunnable settleRunnable = (SettleRunnable) this.callback;
				WeakHashMap weakHashMap = V_2.a;
				view.postOnAnimation(settleRunnable);
				this.posted = true;
				return;
			}
			case 1: {
				BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
				Reference reference = bottomSheetBehavior.U;
				if (reference == null || reference.get() == null) {
					return;
				}
				this.pendingState = state;
				if (this.posted) {
					return;
				}
				View view = (View) bottomSheetBehavior.U.get();
				SettleRunnable settleRunnable = (SettleRunnable) this.callback;

				WeakHashMap weakHashMap = V_2.a;
				view.postOnAnimation(settleRunnable);
				this.posted = true;
                break;
			}
			// Any type other than 0 and 1 is handled as a side sheet here, with the same view
			// guard and single-post rule.
			default: {
				SideSheetBehavior<View> sideSheetBehavior = (SideSheetBehavior<View>) this.owner;
				Reference reference = sideSheetBehavior.p;
				if (reference != null && reference.get() != null) {
					this.pendingState = state;
					if (!this.posted) {
						View view = (View) sideSheetBehavior.p.get();
						V2.c_2 sideSheetRunnable = (V2.c_2) this.callback;
						WeakHashMap weakHashMap = V_2.a;
						view.postOnAnimation(sideSheetRunnable);
						this.posted = true;
                        break;
					}
					return;
				}
				return;
			}
		}
	}
}
