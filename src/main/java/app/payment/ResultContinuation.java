/*
 * Resume point for SpayStreamWriter.readFrom, keeping a reader reference, the resumed result and a
 * label; on resumption it sets label's sign bit and calls readFrom again with a null first
 * argument and itself.
 */
package app.payment;

import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import yl.h0_2;

public final class ResultContinuation extends ContinuationImpl {
    public final SpayStreamWriter owner;
    public h0_2 reader;
    public Object result;
    public int label;

    public ResultContinuation(SpayStreamWriter spayStreamWriter, Continuation continuation) {
        super(continuation);
        this.owner = spayStreamWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.owner.readFrom(null, this);
    }
}
