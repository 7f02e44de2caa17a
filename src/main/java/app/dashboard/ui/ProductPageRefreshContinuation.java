/*
 * Holds the suspended state of ProductDetailRepository.safeApiCall. When resumed it keeps the
 * result, flags label, and hands itself back to safeApiCall to continue.
 */
package app.dashboard.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductPageRefreshContinuation extends ContinuationImpl {
    public ProductDetailRepository savedReceiver;
    public Object result;
    public int label;
    public final ProductDetailRepository this$0;

    public ProductPageRefreshContinuation(ProductDetailRepository productDetailRepository, Continuation completion) {
        super(completion);
        this.this$0 = productDetailRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit added to label tells the callee that this call is a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.safeApiCall(null, this);
    }
}
