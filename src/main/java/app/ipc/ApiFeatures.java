/*
 * Two named ApiFeature constants, each also held in its own one-element array, all built once in
 * the static initializer.
 */
package app.ipc;

import com.google.android.gms.common.Feature;

/**
 * Service feature definitions for client telemetry and module install.
 */
public abstract class ApiFeatures {

    public static final Feature MODULE_INSTALL_FEATURE;
    public static final Feature CLIENT_TELEMETRY_FEATURE;
    
    public static final Feature[] MODULE_INSTALL_FEATURES;

    public static final Feature[] CLIENT_TELEMETRY_FEATURES;

    static {
        // The name and the long value are passed to ApiFeature unchanged; their meaning comes from
        // that class.
        MODULE_INSTALL_FEATURE = new Feature("moduleinstall", 7L);
        CLIENT_TELEMETRY_FEATURE  = new Feature("CLIENT_TELEMETRY", 1L);
        
        // The arrays hold the same instances as the single constants, so identity comparisons
        // between the two forms hold.
        MODULE_INSTALL_FEATURES = new Feature[] {
                MODULE_INSTALL_FEATURE
        };
        
        CLIENT_TELEMETRY_FEATURES = new Feature[] {
                CLIENT_TELEMETRY_FEATURE
        };
    }
}
