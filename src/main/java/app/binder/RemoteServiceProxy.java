/*
 * Client-side proxy for RemoteService that adds nothing of its own, passing binder, descriptor and
 * version straight to RemoteProxy.
 */
package app.binder;

import android.os.IBinder;

import app.ipc.RemoteProxy;

/**
 * Client-side binder proxy for {@link RemoteService}.
 */
public final class RemoteServiceProxy extends RemoteProxy implements RemoteService {

    public RemoteServiceProxy(IBinder remote,
                               String interfaceDescriptor,
                               int    version) {
        super(remote, interfaceDescriptor, version);
    }
}
