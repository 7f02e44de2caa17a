/*
 * Client for a telemetry API that sends one TelemetryRecord per call. The static block builds the
 * single ApiDescriptor shared by every instance, named "ClientTelemetry.API". sendTelemetryData
 * wraps the record in a CallRunner, declares the client telemetry feature as required, turns off
 * autoResolveMissingFeatures, and passes the built call to the inherited doCall, returning the
 * resulting w_2.
 */
package telemetry;

import app.api.ApiClient;
import app.api.ApiContract;
import app.api.ApiDescriptor;
import app.api.ApiSettings;

import app.util.pool.TaskCallBuilder;

import app.gesture.AlpnProtocols;

import app.client.TelemetryRecord;
import app.client.TelemetrySender;

import android.content.Context;

import com.google.android.gms.tasks.w_2;

import app.feature.FeatureDescriptor;
import app.ipc.ApiFeatures;
import app.runners.CallRunner;

public final class ClientTelemetryClient extends ApiClient implements TelemetrySender {
    public static final ApiDescriptor API;

    static {
        // Built once at class load; every client instance reuses the same API descriptor.
        AlpnProtocols alpnProtocols = new AlpnProtocols(3);
        SheetStateCallback sheetStateCallback = new SheetStateCallback(0);
        API = new ApiDescriptor("ClientTelemetry.API", sheetStateCallback, alpnProtocols);
    }

    public ClientTelemetryClient(Context context, ApiDescriptor apiDescriptor, ApiContract.Options options, ApiSettings settings) {
        super(context, apiDescriptor, options, settings);
    }

    public final w_2 sendTelemetryData(TelemetryRecord record) {
        TaskCallBuilder builder = TaskCallBuilder.builder();
        // Each call lists the single client telemetry feature it depends on.
        builder.features = new FeatureDescriptor[]{ApiFeatures.CLIENT_TELEMETRY_FEATURE};
        builder.autoResolveMissingFeatures = false;
        builder.runner = new CallRunner(9, record);
        return doCall(2, builder.build());
    }
}
