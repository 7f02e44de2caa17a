/*
 * Coroutine body that gathers the name from the UI state and the name from the view model's stats
 * provider, removes duplicates, trims each one, drops blank results and returns the rest from i.I.
 * It never suspends. create copies the two captured values into a new instance, and invoke runs
 * that instance at once.
 */
package app.devices;

import app.coroutine.CoroutineScope;
import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.SuspendLambda;
import app.device.model.MyDeviceUiState;
import app.di2.ResultKt;
import app.functions.Function2;
import app.lang.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.collections.A_2;
import kotlin.collections.i;
import kotlin.collections.k_2;
import kotlin.text.j_2;

public final class NonBlankNamesCollector extends SuspendLambda implements Function2 {

    public final MyDeviceUiState uiState;
    public final DeviceViewModel settings;

    public NonBlankNamesCollector(MyDeviceUiState uiState, DeviceViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.uiState = uiState;
        this.settings = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NonBlankNamesCollector(this.uiState, this.settings, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NonBlankNamesCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it was resumed with carries a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        String[] names = {this.uiState.deviceName, this.settings.deviceStatsProvider.getName()};
        // LinkedHashSet keeps first-seen order and collapses equal names, so "Phone" given twice
        // leaves one entry.
        LinkedHashSet<String> uniqueNames = new LinkedHashSet<>(A_2.b(2));
        for (int index = 0; index < 2; index++) {
            uniqueNames.add(names[index]);
        }
        // Duplicates are removed before trimming, so "Pad" and "Pad " both pass the set and come
        // out as two equal entries.
        ArrayList trimmed = new ArrayList(k_2.h(uniqueNames, 10));
        Iterator it = uniqueNames.iterator();
        while (it.hasNext()) {
            trimmed.add(j_2.H((String) it.next()).toString());
        }
        ArrayList nonBlank = new ArrayList();
        for (Object name : trimmed) {
            if (!j_2.t((String) name)) {
                nonBlank.add(name);
            }
        }
        return i.I(nonBlank);
    }
}
