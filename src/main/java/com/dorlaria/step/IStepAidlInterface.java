/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.dorlaria.step;
public interface IStepAidlInterface extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.dorlaria.step.IStepAidlInterface
  {
    /**
     * Token written by every proxy call and checked by every stub case; both ends must hold the
     * same string.
     */
    private static final java.lang.String DESCRIPTOR = "com.dorlaria.step.IStepAidlInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object as the local implementation for DESCRIPTOR, so asInterface in the
      // same process gets the Stub back.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.dorlaria.step.IStepAidlInterface interface,
     * generating a proxy if needed.
     */
    public static com.dorlaria.step.IStepAidlInterface asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A same-process binder yields the Stub directly, and calls skip parceling.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.dorlaria.step.IStepAidlInterface))) {
        return ((com.dorlaria.step.IStepAidlInterface)iin);
      }
      // Other binders are wrapped so that each call goes through transact.
      return new com.dorlaria.step.IStepAidlInterface.Stub.Proxy(obj);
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
          // Answers an interface query with the descriptor.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_getCurrentStep:
        {
          // Rejects a parcel whose token differs from DESCRIPTOR.
          data.enforceInterface(descriptor);
          int _result = this.getCurrentStep();
          // The no-exception marker goes first and then the int, matching the proxy's
          // readException followed by readInt.
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_getStepCount:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The date argument is read as a possibly null string, in the order the proxy wrote it.
          _arg0 = data.readString();
          int _result = this.getStepCount(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_rigisterCallBack:
        {
          data.enforceInterface(descriptor);
          com.dorlaria.step.ICallBack _arg0;
          // The callback arrives as a binder and is turned back into ICallBack: a null binder
          // gives null, and a same-process binder gives the caller's own Stub.
          _arg0 = com.dorlaria.step.ICallBack.Stub.asInterface(data.readStrongBinder());
          this.rigisterCallBack(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unRigisterCallBack:
        {
          data.enforceInterface(descriptor);
          // The method takes no arguments, so nothing is read after the token.
          this.unRigisterCallBack();
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes not listed here go to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.dorlaria.step.IStepAidlInterface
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
      @Override public int getCurrentStep() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        // Assigned inside try; if transact or readException throws, the exception propagates and
        // no value is returned.
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getCurrentStep, _data, _reply, 0);
          // Rethrows an exception reported by the service before the result is read.
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int getStepCount(java.lang.String date) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null date is allowed: writeString encodes it and the stub reads it back as null.
          _data.writeString(date);
          mRemote.transact(Stub.TRANSACTION_getStepCount, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void rigisterCallBack(com.dorlaria.step.ICallBack callBack) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sends the callback's binder, or a null binder when callBack is null, so the stub
          // receives null.
          _data.writeStrongBinder((((callBack!=null))?(callBack.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_rigisterCallBack, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unRigisterCallBack() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the token is written, because the method has no arguments.
          mRemote.transact(Stub.TRANSACTION_unRigisterCallBack, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Offsets 0 to 3 from FIRST_CALL_TRANSACTION, one per method; the same constants drive the
     * proxy's transact and the stub's switch, so a caller and a service with different numbering
     * would run the wrong method.
     */
    static final int TRANSACTION_getCurrentStep = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_getStepCount = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_rigisterCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_unRigisterCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
  }
  public int getCurrentStep() throws android.os.RemoteException;
  public int getStepCount(java.lang.String date) throws android.os.RemoteException;
  /**
   * The service side receives this callback through ICallBack.Stub.asInterface and can call
   * onStepChange back across the binder.
   */
  public void rigisterCallBack(com.dorlaria.step.ICallBack callBack) throws android.os.RemoteException;
  public void unRigisterCallBack() throws android.os.RemoteException;
}
