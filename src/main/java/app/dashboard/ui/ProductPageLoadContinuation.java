/*
 * Holds the suspended state of ProductDetailRepository.getProductDetail. On resume it stores the
 * result and marks label, then re-enters getProductDetail with itself as the continuation.
 */
package app.dashboard.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductPageLoadContinuation extends ContinuationImpl {
    public ProductDetailRepository savedReceiver;
    public Object result;
    public int label;
    public final ProductDetailRepository this$0;

    public ProductPageLoadContinuation(ProductDetailRepository productDetailRepository, Continuation completion) {
        super(completion);
        this.this$0 = productDetailRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label lets the callee tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getProductDetail(null, this);
    }
}
