package o;

/**
 * Binder interface whose single call passes a Bundle and may throw RemoteException.
 */
public interface RemoteEventCallback extends android.os.IInterface {
    void dispatch(android.os.Bundle values) throws android.os.RemoteException;
}
