/*
 * Runnable whose kind field selects one deferred action, with target, payload and arg holding that
 * action's inputs. Kinds 0 and 1 settle a top or bottom sheet, and kind 2 records one finished
 * dependency of a combined future. Kinds 3 to 5 apply a typeface style, hand an intent and code to
 * a j_2, or post a foreground-service notification.
 */
package app.sheet;

import K.m_2;
import K.p_2;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.work.impl.foreground.SystemForegroundService;

import b2.V_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.steps.app.steps.v3.utils.custom.TopSheetBehavior;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import t4.j_2;

public final class SheetTask implements Runnable
{
	public final int kind;

	public final Object target;

	public final Object payload;
	
	public final int arg;

	public SheetTask(L1.b_2 behavior, View view, int i, int kind)
	{
		this.kind = kind;
		target = behavior;
		payload = view;
		arg = i;
	}

	/**
	 * Argument order differs between constructors: here the second argument becomes arg and the
	 * third payload, while the next constructor takes payload first and target second.
	 */
	public SheetTask(Object obj, int i, Object callback, int kind) {
		this.kind = kind;
		target = obj;
		arg = i;
		payload = callback;
	}

	public SheetTask(Object callbacks, Object allFuturesDone, int i, int kind)
	{
		this.kind = kind;
		payload = callbacks;
		target = allFuturesDone;
		arg = i;
	}

	@Override
	public final void run()
	{
		int kind = this.kind;
		Object payload = this.payload;
		int i = arg;
		Object target = this.target;
		switch (kind) {
			case 0: {
				TopSheetBehavior<View> topSheetBehavior = (TopSheetBehavior<View>) target;
				o2.d_2 dragHelper = topSheetBehavior.dragHelper;
				// While dragHelper.f() returns true, the task reposts itself on the view for the
				// next animation frame, so setStateInternal runs only after that check turns
				// false.
				if (dragHelper != null && dragHelper.f()) {
					View view = (View) payload;
					WeakHashMap weakHashMap = V_2.a;
					view.postOnAnimation(this);
					break;
				}
				topSheetBehavior.setStateInternal(i);
				break;
			}
			case 1: {
				BottomSheetBehavior<View> bottomSheetBehavior = (BottomSheetBehavior<View>) target;
				int i2 = BottomSheetBehavior.f0;
				bottomSheetBehavior.P((View) payload, i, false);
				break;
			}
			case 2: {
				// Stores one dependency's result and completes the combined future once none remain.
				Future futureValue = (A7.e_2) payload;
				p_2 combinedFutureState = (p_2) target;
				AtomicInteger atomicInteger = combinedFutureState.z;
				ArrayList arrayList = combinedFutureState.x;
				boolean done = combinedFutureState.isDone();
				boolean propagateFailures = combinedFutureState.y;
				// A combined future that is already done, or whose list is cleared, is only
				// expected when failures propagate.
				if (!done && arrayList != null) {
					try {
						a2.e_2.g("Tried to set value from future which is not done", futureValue.isDone());
						// arg is this dependency's slot in the list, so results keep the
						// dependency order whatever the completion order.
						arrayList.set(i, m_2.b(futureValue));
					} catch (CancellationException e) {
						if (propagateFailures) {
							combinedFutureState.cancel(false);
						}
					} catch (ExecutionException e) {
						if (propagateFailures) {
							combinedFutureState.Y.b(e.getCause());
						}
					} catch (RuntimeException e) {
						if (propagateFailures) {
							combinedFutureState.Y.b(e);
						}
					} catch (Error e) {
						// Errors are reported even when other failures are not propagated.
						combinedFutureState.Y.b(e);
					} finally {
						// Runs on every path, so a failed dependency still counts down. For
						// example, with three dependencies the third decrement returns 0 and
						// completes the future with a copy of the list.
						int decrementAndGet = atomicInteger.decrementAndGet();
						a2.e_2.g("Less than 0 remaining futures", decrementAndGet >= 0);
						if (decrementAndGet == 0) {
							ArrayList arrayList2 = combinedFutureState.x;
							if (arrayList2 != null) {
								combinedFutureState.Y.a(new ArrayList(arrayList2));
							} else {
								a2.e_2.g(null, combinedFutureState.isDone());
							}
						}
					}
				} else {
					a2.e_2.g("Future was done before all dependencies completed", propagateFailures);
				}
				break;
			}
			case 3: {
				Typeface typeface = (Typeface) target;
				((TextView) payload).setTypeface(typeface, i);
				break;
			}
			case 4: {
				((j_2) payload).a(i, (Intent) target);
				break;
			}
			default: {
				((SystemForegroundService) target).X.notify(i, (Notification) payload);
				break;
			}
		}
	}
}
