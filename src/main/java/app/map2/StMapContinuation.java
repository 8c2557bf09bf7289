package app.map2;

import app.presenter.MapPresenterImp;
import com.steps.app.steps.v3.ui.model.map.StMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that holds state for MapPresenterImp.handleMapUpdate across a suspension, namely a
 * map, a presenter reference and flags. On resume it stores the value it was handed and calls
 * handleMapUpdate again with itself.
 */
public final class StMapContinuation extends ContinuationImpl {

    public StMap map;
    public Object result;

    public MapPresenterImp stepRepository;

    public final MapPresenterImp source;

    public int resultFlags;

    public StMapContinuation(MapPresenterImp mapPresenterImp, Continuation continuation) {
        super(continuation);
        this.source = mapPresenterImp;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and leaves the other bits alone; for example, flags of 0 become
        // 0x80000000, which is -2147483648.
        this.resultFlags |= Integer.MIN_VALUE;
        // The first argument is null; handleMapUpdate receives the resumed value and the flags
        // through this object.
        return this.source.handleMapUpdate(null, this);
    }
}
