/*
 * Holds the suspended state of ProductDetailRepository.getReviews. On resume it records the
 * result, flags label, and calls getReviews again with itself as the continuation.
 */
package app.dashboard.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductPageSelectContinuation extends ContinuationImpl {
    public ProductDetailRepository savedReceiver;
    public Object result;
    public int label;
    public final ProductDetailRepository this$0;

    public ProductPageSelectContinuation(ProductDetailRepository productDetailRepository, Continuation completion) {
        super(completion);
        this.this$0 = productDetailRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks this call as a resume rather than a new invocation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getReviews(null, 0, 0, this);
    }
}
