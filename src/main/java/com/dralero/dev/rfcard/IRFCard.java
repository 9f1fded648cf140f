/*
 * Defines the Binder interface between the RF card service and its clients: card commands, reader
 * LED and beeper control, and registering a card-state listener. On the service side, Stub's
 * onTransact reads each incoming transaction code, checks the interface token, unpacks the
 * arguments, calls the implementation and writes the result back. On the client side, Proxy writes
 * the token and arguments into a Parcel, calls transact on the remote binder, then reads any
 * exception and the result. Both sides must agree on the descriptor, the transaction codes, the
 * argument order and the reply layout.
 */
package com.dralero.dev.rfcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

public interface IRFCard extends IInterface {
	public static abstract class Stub extends Binder implements IRFCard {
		/**
		 * Every proxy call writes this string as the interface token, and every stub case checks
		 * it with enforceInterface, so a caller that sends a different token is rejected before
		 * any argument is read.
		 */
		private static final String DESCRIPTOR = "com.dralero.dev.rfcard.IRFCard";
		/**
		 * Dispatch in onTransact goes by these numbers alone, so a client and a service built with
		 * different values would run the wrong method; the twelve codes run from 1 to 12 with no
		 * repeats.
		 */
		public static final int TRANSACTION_getATQA = 10;
		public static final int TRANSACTION_getType = 9;
		public static final int TRANSACTION_halt = 6;
		public static final int TRANSACTION_operaFelica = 12;
		public static final int TRANSACTION_operaM1 = 11;
		public static final int TRANSACTION_pwmBeep = 4;
		public static final int TRANSACTION_registCardHostListener = 1;
		public static final int TRANSACTION_reset = 5;
		public static final int TRANSACTION_sendApdu = 8;
		public static final int TRANSACTION_setLed = 3;
		public static final int TRANSACTION_state = 7;
		public static final int TRANSACTION_unregistCardHostListener = 2;

		public Stub() {
			// Registering this object under the descriptor is what lets queryLocalInterface in
			// asInterface find it when the caller is in the same process.
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * A null binder gives null; a binder owned by this process gives the Stub itself, so calls
		 * need no parceling; any other binder is wrapped in a new Proxy.
		 */
		public static IRFCard asInterface(IBinder obj) {
			if (obj == null)
				return null;
			
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof IRFCard) {
				return (IRFCard) iin;
			}
			
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			BinderRet ret;
			switch (code) {
				// Answers the standard descriptor query and needs no token check.
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;
					
				case TRANSACTION_registCardHostListener:
					data.enforceInterface(DESCRIPTOR);
					// If the client sent a null listener, readStrongBinder yields null and
					// asInterface returns null, so the implementation receives a null listener.
					ICardStateListener listener = ICardStateListener.Stub.asInterface(data.readStrongBinder());
					ret = registCardHostListener(listener);
					reply.writeNoException();
					
					// A nullable BinderRet is sent as an int marker followed by the object: 1 and
					// the parceled fields, or a single 0 for null; for example, a reset() that
					// returns null leaves only the exception header and 0, and Proxy then returns
					// null.
					if (ret != null) {
						reply.writeInt(1);
						// Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object
						// as a return value.
						ret.writeToParcel(reply, 1);
					} 
					
					else {
						reply.writeInt(0);
					} 
					
					return true;
					
				case TRANSACTION_unregistCardHostListener:
					data.enforceInterface(DESCRIPTOR);
					unregistCardHostListener();
					reply.writeNoException();
					return true;
					
				case TRANSACTION_setLed:
					data.enforceInterface(DESCRIPTOR);
					
					// createByteArray reads the length-prefixed array written by writeByteArray in
					// the Proxy, and a null array sent by the client arrives here as null.
					int resp = setLed(data.createByteArray());
					reply.writeNoException();
					reply.writeInt(resp);
					return true;
					
				case TRANSACTION_pwmBeep:
					data.enforceInterface(DESCRIPTOR);
					
					resp = pwmBeep(data.createByteArray());
					reply.writeNoException();
					reply.writeInt(resp);
					return true;
					
				case TRANSACTION_reset:
					data.enforceInterface(DESCRIPTOR);
					
					ret = reset();
					reply.writeNoException();
					if (ret != null) {
						reply.writeInt(1);
						ret.writeToParcel(reply, 1);
					} 
					
					else {
						reply.writeInt(0);
					}
					
					return true;
					
				case TRANSACTION_halt:
					data.enforceInterface(DESCRIPTOR);
					
					resp = halt();
					reply.writeNoException();
					reply.writeInt(resp);
					return true;
					
				case TRANSACTION_state:
					data.enforceInterface(DESCRIPTOR);
					
					resp = state();
					reply.writeNoException();
					reply.writeInt(resp);
					return true;
					
				case TRANSACTION_sendApdu:
					data.enforceInterface(DESCRIPTOR);
					
					ret = sendApdu(data.createByteArray());
					reply.writeNoException();
					if (ret != null) {
						reply.writeInt(1);
						ret.writeToParcel(reply, 1);
					} 
					
					else {
						reply.writeInt(0);
					}
					
					return true;
					
				case TRANSACTION_getType:
					data.enforceInterface(DESCRIPTOR);
					resp = getType();
					reply.writeNoException();
					reply.writeInt(resp);
					return true;
					
				case TRANSACTION_getATQA:
					data.enforceInterface(DESCRIPTOR);
					ret = getATQA();
					reply.writeNoException();
					if (ret != null) {
						reply.writeInt(1);
						ret.writeToParcel(reply, 1);
					} 
					
					else {
						reply.writeInt(0);
					}
					
					return true;
					
				case TRANSACTION_operaM1:
					data.enforceInterface(DESCRIPTOR);
					ret = operaM1(data.createByteArray());
					reply.writeNoException();
					if (ret != null) {
						reply.writeInt(1);
						ret.writeToParcel(reply, 1);
					} 
					
					else {
						reply.writeInt(0);
					}
					
					return true;
					
				case TRANSACTION_operaFelica:
					data.enforceInterface(DESCRIPTOR);
					ret = operaFelica(data.createByteArray());
					reply.writeNoException();
					if (ret != null) {
						reply.writeInt(1);
						ret.writeToParcel(reply, 1);
					} 
					
					else {
						reply.writeInt(0);
					}
					
					return true;
			}
			
			// Codes not in the switch fall through to Binder's own handling.
			return super.onTransact(code, data, reply, flags);
		}

		public static class Proxy implements IRFCard {
			/**
			 * The remote service binder that every Proxy call transacts on.
			 */
			private IBinder mRemote;

			public Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			/**
			 * The BinderRet-returning proxy methods share one pattern: obtain two parcels, write
			 * the token and any argument, transact synchronously with flags 0, check for an
			 * exception, then read the 0/1 marker before reading the object.
			 */
			public BinderRet getATQA() throws RemoteException {
				BinderRet ret = null;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_getATQA, data, reply, 0);
					// readException rethrows an exception recorded by the service; it must come
					// before readInt because the stub writes that header before the result.
					reply.readException();
					if (reply.readInt() != 0) {
						// The object is created from the reply only when the marker is nonzero, so
						// the method returns null when the service returned null.
						ret = (BinderRet) BinderRet.CREATOR.createFromParcel(reply);
					} 
				} 
				
				finally {
					// Recycling in finally returns both parcels to the pool even when transact or
					// readException throws.
					reply.recycle();
					data.recycle();
				} 
				
				return ret;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			/**
			 * Int-returning calls carry no null marker: the reply holds the exception header
			 * followed by the int alone.
			 */
			public int getType() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_getType, data, reply, 0);
					
					reply.readException();
					return reply.readInt();
				} 
				
				finally {
					reply.recycle();
					data.recycle();
				} 	
			}

			public int halt() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_halt, data, reply, 0);
					
					reply.readException();
					return reply.readInt();
				} 
				
				finally {
					reply.recycle();
					data.recycle();
				} 
			}

			public BinderRet operaFelica(byte[] buffer) throws RemoteException {
				BinderRet ret = null;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// writeByteArray writes a length followed by the bytes, and a null buffer is
					// written as length -1, so the stub reads it back as null.
					data.writeByteArray(buffer);
					mRemote.transact(Stub.TRANSACTION_operaFelica, data, reply, 0);
					reply.readException();
					if (reply.readInt() != 0)
						ret = (BinderRet) BinderRet.CREATOR.createFromParcel(reply);
				} 
				
				finally {
					reply.recycle();
					data.recycle();
				} 
				
				return ret;
			}

			public BinderRet operaM1(byte[] buffer) throws RemoteException {
				BinderRet ret = null;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeByteArray(buffer);
					mRemote.transact(Stub.TRANSACTION_operaM1, data, reply, 0);
					reply.readException();
					if (reply.readInt() != 0)
						ret = (BinderRet) BinderRet.CREATOR.createFromParcel(reply);
				} 
				
				finally {
					reply.recycle();
					data.recycle();
				} 
				
				return ret;
			}

			public int pwmBeep(byte[] buffer) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeByteArray(buffer);
					mRemote.transact(Stub.TRANSACTION_pwmBeep, data, reply, 0);
					
					reply.readException();
					return reply.readInt();
				} 
				
				finally {
					reply.recycle();
					data.recycle();
				} 
			}

			public BinderRet registCardHostListener(ICardStateListener listener) throws RemoteException {
				BinderRet ret = null;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// A null listener is sent as a null binder instead of failing on asBinder().
					data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					mRemote.transact(Stub.TRANSACTION_registCardHostListener, data, reply, 0);
					
					reply.readException();
					if (reply.readInt() != 0)
						ret = (BinderRet) BinderRet.CREATOR.createFromParcel(reply);
				} 
				
				finally {
					reply.recycle();
					data.recycle();
				} 
				
				return ret;
			}

			public BinderRet reset() throws RemoteException {
				BinderRet ret = null;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_reset, data, reply, 0);
					
					reply.readException();
					if (reply.readInt() != 0)
						ret = (BinderRet) BinderRet.CREATOR.createFromParcel(reply);
				} 
				
				finally {
					reply.recycle();
					data.recycle();
				} 
				
				return ret;
			}

			public BinderRet sendApdu(byte[] buffer) throws RemoteException {
				BinderRet ret = null;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeByteArray(buffer);
					mRemote.transact(Stub.TRANSACTION_sendApdu, data, reply, 0);
					
					reply.readException();
					if (reply.readInt() != 0)
						ret = (BinderRet) BinderRet.CREATOR.createFromParcel(reply);
				} 
				
				finally {
					reply.recycle();
					data.recycle();
				} 
				
				return ret;
			}

			public int setLed(byte[] buffer) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeByteArray(buffer);
					mRemote.transact(Stub.TRANSACTION_setLed, data, reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				} 
			}

			public int state() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_state, data, reply, 0);
					
					reply.readException();
					return reply.readInt();
				} 
				
				finally {
					reply.recycle();
					data.recycle();
				} 
			}

			/**
			 * The stub writes nothing after the exception header for this call, so only
			 * readException is needed.
			 */
			public void unregistCardHostListener() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_unregistCardHostListener, data, reply, 0);
					reply.readException();
				} 
				
				finally {
					reply.recycle();
					data.recycle();
				} 
			}
		}
	}

	/**
	 * These methods are implemented by the service's Stub subclass and called through Proxy by
	 * clients; those returning BinderRet may return null across the boundary.
	 */
	BinderRet getATQA() throws RemoteException;

	int getType() throws RemoteException;

	int halt() throws RemoteException;

	BinderRet operaFelica(byte[] buffer) throws RemoteException;

	BinderRet operaM1(byte[] buffer) throws RemoteException;

	int pwmBeep(byte[] buffer) throws RemoteException;

	BinderRet registCardHostListener(ICardStateListener listener) throws RemoteException;

	BinderRet reset() throws RemoteException;

	BinderRet sendApdu(byte[] buffer) throws RemoteException;

	int setLed(byte[] buffer) throws RemoteException;

	int state() throws RemoteException;

	void unregistCardHostListener() throws RemoteException;
}
