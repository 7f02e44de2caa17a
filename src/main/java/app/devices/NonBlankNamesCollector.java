/*
 * Coroutine body that gathers the name from the UI state and the name from the view model's stats
 * provider, removes duplicates, trims each one, drops blank results and returns the rest from i.I.
 * It never suspends. create copies the two captured values into a new instance, and invoke runs
 * that instance at once.
 */
package app.devices;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.device.model.MyDeviceUiState;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class NonBlankNamesCollector extends SuspendLambda implements Function2<Object, Object, Object> {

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
        String[] names = {this.uiState.getDeviceName(), this.settings.getDeviceStatsProvider().getDeviceName()};
        // LinkedHashSet keeps first-seen order and collapses equal names, so "Phone" given twice
        // leaves one entry.
        LinkedHashSet<String> uniqueNames = new LinkedHashSet<>(MapsKt.mapCapacity(2));
        for (int index = 0; index < 2; index++) {
            uniqueNames.add(names[index]);
        }
        // Duplicates are removed before trimming, so "Pad" and "Pad " both pass the set and come
        // out as two equal entries.
        ArrayList trimmed = new ArrayList(CollectionsKt.collectionSizeOrDefault(uniqueNames, 10));
        Iterator it = uniqueNames.iterator();
        while (it.hasNext()) {
            trimmed.add(StringsKt.trim((String) it.next()).toString());
        }
        ArrayList nonBlank = new ArrayList();
        for (Object name : trimmed) {
            if (!StringsKt.isBlank((String) name)) {
                nonBlank.add(name);
            }
        }
        return CollectionsKt.toList(nonBlank);
    }
}
