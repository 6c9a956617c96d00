/*
 * Continuation that re-enters ClearSdkUtil.clear: on resume it stores the result, sets the sign
 * bit of state and calls clear(false, false, this) on the captured instance.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToolSelectionContinuation extends ContinuationImpl {
    public final ClearSdkUtil tool;

    public ToolSelectionContinuation(ClearSdkUtil tool, ContinuationImpl continuation) {
        super(continuation);
        this.tool = tool;
    }

    public Object result;
    public int state;
    public ClearSdkUtil cachedTool;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return tool.clear(false, false, this);
    }
}
