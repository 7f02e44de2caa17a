/*
 * Builds a fixed scheduling configuration. It creates an AlpnProtocols object with the argument 2
 * and a map from Priority to ConfigValue for DEFAULT, HIGHEST and VERY_LOW, then wraps both in a
 * SchedulerConfig. Every call builds fresh objects.
 */
package app.scheduling;

import app.gesture.AlpnProtocols;

import app.inject.Factory;

import app.transport.Priority;

import app.work.ConfigValue;
import app.work.Flag;
import app.work.SchedulerConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SchedulerConfigFactory implements Factory {
    @Override    // app.inject.Factory
    public Object get() {
        AlpnProtocols alpnProtocols =
                new AlpnProtocols(2);
        // Each value holds two long numbers and a Flag set. DEFAULT uses 30000 and 86400000,
        // HIGHEST uses 1000 and 86400000, and VERY_LOW uses 86400000 for both.
        HashMap hashMap = new HashMap();
        Priority defaultPriority = Priority.DEFAULT;
        Set emptySet = Collections.emptySet();
        if (emptySet != null) {
            hashMap.put(defaultPriority, new ConfigValue(30000L, 86400000L, emptySet));
            Priority highestPriority = Priority.HIGHEST;
            Set emptySet2 = Collections.emptySet();
            if (emptySet2 != null) {
                hashMap.put(highestPriority, new ConfigValue(1000L, 86400000L, emptySet2));
                Priority veryLowPriority = Priority.VERY_LOW;
                Set emptySet3 = Collections.emptySet();
                if (emptySet3 != null) {
                    // VERY_LOW is the only priority with a flag, DEVICE_IDLE. The set is wrapped
                    // unmodifiable, so it cannot be changed through the config.
                    Flag[] flags = new Flag[] {Flag.DEVICE_IDLE};
                    Set unmodifiableSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
                    if (unmodifiableSet != null) {
                        hashMap.put(veryLowPriority, new ConfigValue(86400000L, 86400000L, unmodifiableSet));
                        // Exactly three keys are put, so this check passes only while Priority has
                        // at most three constants. For example, a fourth constant would make the
                        // test 3 < 4 and throw.
                        if (hashMap.keySet().size() < Priority.values().length) {
                            throw new IllegalStateException("Not all priorities have been configured");
                        } else {
                            new HashMap();
                            return new SchedulerConfig(alpnProtocols, hashMap);
                        }
                    } else {
                        throw new NullPointerException("Null flags");
                    }
                } else {
                    throw new NullPointerException("Null flags");
                }
            } else {
                throw new NullPointerException("Null flags");
            }
        } else {
            throw new NullPointerException("Null flags");
        }
    }
}
