/*
 * Holds the suspended state of ProductRepository.safeApiCall. On resume it saves the result,
 * flags label, and passes itself back to safeApiCall.
 */
package app.dashboard.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductsSortContinuation extends ContinuationImpl {
    public ProductRepository savedReceiver;
    public Object result;
    public int label;
    public final ProductRepository this$0;

    public ProductsSortContinuation(ProductRepository productRepository, Continuation completion) {
        super(completion);
        this.this$0 = productRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting Integer.MIN_VALUE in label tells safeApiCall it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.safeApiCall(null, this);
    }
}
