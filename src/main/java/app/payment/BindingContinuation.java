/*
 * Continuation object for MetricFacade.report: it carries a label, saved values in the L$ fields
 * and the latest result, and on resume it stores that result, sets the sign bit of label and calls
 * report again with null arguments and itself.
 */
package app.payment;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BindingContinuation extends ContinuationImpl {
    public int label;
    public MetricFacade L$0;
    public Object L$1;
    public MetricRecord L$2;
    public Context L$3;
    public String L$4;
    public String L$5;
    public SPayDataContract L$6;
    public Object result;
    public final MetricFacade this$0;
    public BindingContinuation(MetricFacade metricFacade, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = metricFacade;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.report(null, null, this);
    }
}
