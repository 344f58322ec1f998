/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.dorlaria.step;
public interface ICallBack extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.dorlaria.step.ICallBack
  {
    /**
     * The proxy writes this token and the stub checks it, so caller and service must carry the
     * same string or every call is rejected.
     */
    private static final java.lang.String DESCRIPTOR = "com.dorlaria.step.ICallBack";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object as the local implementation for DESCRIPTOR, which is what
      // queryLocalInterface finds later.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.dorlaria.step.ICallBack interface,
     * generating a proxy if needed.
     */
    public static com.dorlaria.step.ICallBack asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // In the same process the binder is the Stub itself and is returned as is, so calls run
      // directly without parcels.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.dorlaria.step.ICallBack))) {
        return ((com.dorlaria.step.ICallBack)iin);
      }
      // Any other binder is wrapped so that calls are marshalled through transact.
      return new com.dorlaria.step.ICallBack.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onStepChange:
        {
          // Throws when the incoming token differs from DESCRIPTOR.
          data.enforceInterface(descriptor);
          int _arg0;
          // Reads the single int argument in the order the proxy wrote it.
          _arg0 = data.readInt();
          this.onStepChange(_arg0);
          // Tells the proxy's readException that there is nothing to rethrow.
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.dorlaria.step.ICallBack
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void onStepChange(int step) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        // Both parcels go back to the pool in the finally block, even when transact or
        // readException throws.
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(step);
          // Flags 0 makes this a blocking two-way call: the caller waits until onStepChange on the
          // other side returns.
          mRemote.transact(Stub.TRANSACTION_onStepChange, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * The only method code; stub and proxy compare against this same constant.
     */
    static final int TRANSACTION_onStepChange = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  public void onStepChange(int step) throws android.os.RemoteException;
}
