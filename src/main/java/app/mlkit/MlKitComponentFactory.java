/*
 * Builds objects on demand for a lazily filled instance map, choosing one of three recipes by the
 * kind fixed at construction. Each recipe casts the incoming key to the type it expects and wraps
 * that key with the application context in a helper object. It then fetches the o_2 component from
 * the shared MlKitContext and passes context, o_2 and helper to the product's constructor. The
 * default recipe also passes the key's a field as a model name.
 */
package app.mlkit;

import android.content.Context;

import app.di2.ComponentKey;
import app.di2.ComponentKeyBinding;
import app.di2.KeyedComponent;

import com.google.android.gms.internal.mlkit_vision_barcode.D8;
import com.google.android.gms.internal.mlkit_vision_barcode.G8;
import com.google.android.gms.internal.mlkit_vision_barcode.J8;
import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.o_2;

public final class MlKitComponentFactory extends LazyInstanceMap
{
    /**
     * Picks the recipe in create: 0, 1, or any other value for the default branch. It is fixed for
     * the map's lifetime, so every key looked up in one map must match that recipe's key type or
     * the cast throws ClassCastException.
     */
    public final int kind;
    public MlKitComponentFactory(int kind)
    {
        super();
        this.kind = kind;
    }

    @Override
    public final Object create(Object object)
    {
        switch (this.kind)
        {
        // Kind 0 expects an InstanceKey and produces a RedemptionHistoryDialog around an
        // AutoScroller that holds the key.
        case 0:
        {
            InstanceKey key = (InstanceKey) object;
            Object lock = RedemptionHistoryDialog.lock;
            MlKitContext mlKitContext = MlKitContext.getInstance();
            Context context = MlKitContext.getInstance().getApplicationContext();
            AutoScroller tempu = new AutoScroller(context, key);
            context = mlKitContext.getApplicationContext();
            o_2 o = (o_2) mlKitContext.get(o_2.class);

            return new RedemptionHistoryDialog(context, o, tempu);
        }
        // Kind 1 expects a ComponentKey and produces a KeyedComponent around a
        // ComponentKeyBinding.
        case 1:
        {
            ComponentKey componentKey = (ComponentKey) object;
            Object lock = KeyedComponent.lock;
            MlKitContext mlKitContext = MlKitContext.getInstance();
            Context context = MlKitContext.getInstance().getApplicationContext();
            ComponentKeyBinding temp0 = new ComponentKeyBinding(context, componentKey);
            context = mlKitContext.getApplicationContext();
            o_2 o = (o_2) mlKitContext.get(o_2.class);

            return new KeyedComponent(context, o, temp0);
        }
        // Every kind other than 0 and 1 lands here and expects a D8 key.
        default:
        {
            D8 options2 = (D8) object;
            Object lock = J8.k;
            MlKitContext mlKitContext = MlKitContext.getInstance();
            Context context = MlKitContext.getInstance().getApplicationContext();
            G8 temp2 = new G8(context, options2);
            context = mlKitContext.getApplicationContext();
            o_2 o = (o_2) mlKitContext.get(o_2.class);
            String modelName = options2.a;

            return new J8(context, o, temp2, modelName);
        }
        }
    }
}
