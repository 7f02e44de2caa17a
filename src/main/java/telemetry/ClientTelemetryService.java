/*
 * Service connection for a client telemetry service reached over a Binder. The constructor passes
 * the connection listeners to ServiceClient and keeps the TelemetryOptions for later requests. The
 * overrides give the base class its interface descriptor, start action, minimum APK version and
 * required features. When a binder arrives, createServiceInterface turns it into a
 * TelemetryServiceProxy, and getServiceRequestExtras sends the options' api value with each
 * service request.
 */
package telemetry;

import app.api.ConnectedListener;
import app.api.ConnectionFailureListener;

import app.client.ClientConfig;
import app.client.ServiceClient;
import app.client.TelemetryOptions;

import app.feature.FeatureDescriptor;
import app.ipc.ApiFeatures;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ClientTelemetryService extends ServiceClient {
    public final TelemetryOptions telemetryOptions;

    public ClientTelemetryService(Context context, Looper looper, ClientConfig clientConfig, TelemetryOptions options, ConnectedListener connectedListener, ConnectionFailureListener failureListener) {
        super(context, looper, 270, clientConfig, connectedListener, failureListener);
        this.telemetryOptions = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // queryLocalInterface returns an object only for a same-process binder; otherwise a new
        // proxy wraps the remote binder under the same descriptor string returned by
        // getServiceDescriptor.
        return localInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) localInterface : new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final Bundle getServiceRequestExtras() {
        TelemetryOptions options = this.telemetryOptions;
        // getClass() serves only as a null check: null options throw NullPointerException here.
        options.getClass();
        Bundle bundle = new Bundle();
        String api = options.api;
        // The "api" key is added only when set; with a null api the bundle goes out empty.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final FeatureDescriptor[] getFeatures() {
        return ApiFeatures.CLIENT_TELEMETRY_FEATURES;
    }

    @Override
    public final boolean isTelemetryService() {
        return true;
    }
}
