/*
 * Server side of a Binder interface. The constructor registers the stub as the local
 * implementation for its descriptor. onTransact sends each incoming call to a subclass handler
 * chosen by version: 0 goes to handleTransaction, 1 to handleOtherTransaction and 2 to
 * handleTypedTransaction. Any other version skips the handlers and leaves the call to Binder's
 * default handling. The descriptor check matches the token that RemoteProxy writes at the head of
 * each parcel.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for IPC stubs.
 *
 * <p>Attaches the interface descriptor in the constructor and dispatches incoming
 * transactions according to {@link #version}.
 */
public abstract class RemoteStub extends Binder implements IInterface {

    /**
     * Fixed at construction; selects the handler in onTransact for the life of the stub.
     */
    public final int version;

    public RemoteStub(String descriptor, int version) {
        this.version = version;
        switch (this.version) {
            case 0:
            case 1:
            case 2:
            case 3:
                // attachInterface makes queryLocalInterface on this binder return the stub itself
                // for a matching descriptor; every version registers the same way.
                this.attachInterface(this, descriptor);
                break;
            default:
                this.attachInterface(this, descriptor);
                break;
        }
    }

    /** Handles a transaction when {@link #version} is 0. */
    public abstract boolean handleTransaction(int code, Parcel data, Parcel reply);

    /** Handles a transaction when {@link #version} is 1; unhandled by default. */
    public boolean handleOtherTransaction(int code, Parcel data, Parcel reply) {
        // Returning false reports the code as unrecognised to the Binder layer, so a version-1
        // stub handles nothing unless a subclass overrides this.
        return false;
    }

    /** Handles a transaction when {@link #version} is 2. */
    public abstract boolean handleTypedTransaction(Parcel data, int code);

    @Override
    public IBinder asBinder() {
        switch (this.version) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                return this;
        }
    }

    /**
     * Codes above {@link Binder#LAST_CALL_TRANSACTION} are offered to the framework first;
     * other codes must carry this stub's interface descriptor. Either way the subclass handler
     * runs unless the framework already handled the call.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (this.version) {
            case 0:
                if (code > Binder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // enforceInterface throws SecurityException when the parcel's leading token
                    // differs from this stub's descriptor, so handlers only see parcels written
                    // for this interface.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleTransaction(code, data, reply);
            case 1:
                if (code > Binder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleOtherTransaction(code, data, reply);
            case 2:
                if (code > Binder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // This handler receives no reply parcel, so a version-2 subclass cannot write
                // results back to the caller.
                return handleTypedTransaction(data, code);
            default:
                // For versions above 2, only Binder's built-in system codes are answered; ordinary
                // codes reach no subclass code.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
