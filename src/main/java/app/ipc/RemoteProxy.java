/*
 * Client side of a Binder interface. A caller takes a parcel from newVersionedParcel that already
 * carries the interface token, writes its arguments, then passes the parcel and a transaction code
 * to one of the transact helpers. Every helper sends with flags 0, waits for the reply and calls
 * readException, so a failure reported by the remote side comes back as a local exception. Every
 * helper recycles the outgoing parcel. The helpers that return the reply leave it for the caller
 * to recycle, and the void helpers recycle it themselves.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for IPC proxies.
 *
 * <p>Writes the interface descriptor into outgoing parcels and transacts with the remote
 * {@link IBinder}.
 */
public abstract class RemoteProxy implements IInterface {

    /** Returns the remote binder. */
    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /** Obtains a pre-populated parcel with this proxy's interface descriptor. */
    public android.os.Parcel newTokenParcel() {
        // Delegates to newVersionedParcel, so both entry points give the same token-stamped
        // parcel.
        return newVersionedParcel();
    }

    /**
     * Written as the interface token at the head of every outgoing parcel; RemoteStub.onTransact
     * checks ordinary codes against its own descriptor with enforceInterface.
     */
    public final String descriptor;
    public final IBinder binder;
    /**
     * Read by the switches in newVersionedParcel and transactForReplyTyped; in both, every value
     * ends up on the same steps.
     */
    public final int version;

    public RemoteProxy(IBinder binder, String descriptor, int version) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.version = version;
    }

    public Parcel newVersionedParcel() {
        switch (this.version) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                // Any version, including values outside 0 to 3, gets a fresh pooled parcel whose
                // first entry is the descriptor; the caller owns it until a transact helper
                // recycles it.
                Parcel dataF = Parcel.obtain();
                dataF.writeInterfaceToken(descriptor);
                return dataF;
        }
    }

    /**
     * Returns the reply positioned after its exception header, ready for the caller to read the
     * result and then recycle it.
     */
    public Parcel transactForReply(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(code, data, reply, 0);
                // readException throws if the remote side wrote an exception, so a reply that
                // reaches the caller always holds a normal result.
                reply.readException();
            } catch (RuntimeException e) {
                // The caller never receives the reply on this path, so it has to be released here.
                reply.recycle();
                throw e;
            } finally {
                // Runs on every path, so the caller must not read or reuse data after any transact
                // helper returns or throws.
                data.recycle();
            }
            return reply;
        } catch (Throwable t) {
            // A checked RemoteException from transact leaves this method unwrapped, even though
            // the method declares no checked exceptions.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Same steps as transactForReply, but RemoteException is declared and propagates directly
     * instead of going through rethrowUnchecked.
     */
    public Parcel transactChecked(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /**
     * Both version branches repeat transactForReply's steps: obtain, transact, check for an
     * exception, recycle data, return the reply.
     */
    public Parcel transactForReplyTyped(Parcel data, int code) {
        try {
            switch (this.version) {
                case 2:
                    Parcel reply;
                    reply = Parcel.obtain();
                    try {
                        binder.transact(code, data, reply, 0);
                        reply.readException();
                    } catch (RuntimeException e) {
                        reply.recycle();
                        throw e;
                    } finally {
                        data.recycle();
                    }
                    return reply;
                default:
                    reply = Parcel.obtain();
                    try {
                        binder.transact(code, data, reply, 0);
                        reply.readException();
                    } catch (RuntimeException e) {
                        reply.recycle();
                        throw e;
                    } finally {
                        data.recycle();
                    }
                    return reply;
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Waits for the reply only to check it for a remote exception; nothing is returned.
     */
    public void transactOneWay(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled even when readException throws, so no pooled parcel is
                // left behind.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public void transactOneWayTyped(Parcel data, int code) {
        try {
            switch (this.version) {
                case 2:
                default:
                    Parcel reply;
                    reply = Parcel.obtain();
                    try {
                        binder.transact(code, data, reply, 0);
                        // Propagate any exception reported by the remote service.
                        reply.readException();
                    } finally {
                        data.recycle();
                        reply.recycle();
                    }
                    return;
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Same behaviour as transactOneWay: any reply content apart from an exception is dropped.
     */
    public void transactDiscardingReply(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as itself; the
        // RuntimeException return type only lets callers write throw rethrowUnchecked(t) to
        // satisfy flow analysis.
        throw (T) thrown;
    }
}
