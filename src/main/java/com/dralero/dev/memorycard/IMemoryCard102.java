/*
 * Defines a Binder IPC contract for a 102 memory card service, with a client-side Proxy and a
 * service-side Stub. Each Proxy method writes the interface descriptor and its arguments into a
 * Parcel and sends them under a numbered transaction code. Stub.onTransact checks the descriptor,
 * reads the same fields in the same order, and calls the service's implementation. It then writes
 * a no-exception header followed by the result. Integer results travel as one int; read's
 * BinderRet is preceded by a 1/0 presence flag so that null can cross the boundary.
 */
package com.dralero.dev.memorycard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

/**
 * AIDL文件
 */
public interface IMemoryCard102 extends IInterface {

	/** 复位 */
	public int reset() throws RemoteException;

	/** 写存储卡 */
	public int write(int offset, int bufferSize, byte[] buffer) throws RemoteException;

	/** 读存储卡数据data */
	public BinderRet read(int offset, int bufferSize) throws RemoteException;

	/** 获取存储卡状态 */
	public int state() throws RemoteException;

	/** 刷卡 */
	public int swipeData(int track, int timeout) throws RemoteException;

	/** 校验密码 */
	public int verifyPassword(byte[] password) throws RemoteException;

	/** 修改密码 */
	public int changePassword(byte[] password) throws RemoteException;

	/**
	 * Stub
	 */
	public static abstract class Stub extends Binder implements IMemoryCard102 {
		/**
		 * Descriptor written as the first field of every request and checked by enforceInterface
		 * on receipt. asInterface also uses it to find a local implementation, so both sides must
		 * hold the identical string.
		 */
		private static final String DESCRIPTOR = "com.dralero.dev.memorycard.IMemoryCard102";

		/**
		 * Codes start at FIRST_CALL_TRANSACTION and rise by one per method in declaration order.
		 * Proxy and onTransact both dispatch on these values, so changing the number on one side
		 * alone sends a call to the wrong method.
		 */
		public static final int TRANSACTION_reset = IBinder.FIRST_CALL_TRANSACTION;
		public static final int TRANSACTION_write = IBinder.FIRST_CALL_TRANSACTION + 1;
		public static final int TRANSACTION_read = IBinder.FIRST_CALL_TRANSACTION + 2;
		public static final int TRANSACTION_state = IBinder.FIRST_CALL_TRANSACTION + 3;
		public static final int TRANSACTION_swipeData = IBinder.FIRST_CALL_TRANSACTION + 4;
		public static final int TRANSACTION_verifyPassword = IBinder.FIRST_CALL_TRANSACTION + 5;
		public static final int TRANSACTION_changePassword = IBinder.FIRST_CALL_TRANSACTION + 6;

		public Stub() {
			// Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
			// returns it to callers in the same process.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns null for a null binder, and the object itself when the binder is a local object
		 * implementing this interface. Otherwise it returns a Proxy that marshals every call
		 * through the binder.
		 */
		public static IMemoryCard102 asInterface(IBinder iBinder) {
			if(iBinder == null) {
				return null;
			}

			IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
			if((iInterface != null) && (iInterface instanceof IMemoryCard102)) {
				return ((IMemoryCard102) iInterface);
			}

			return new IMemoryCard102.Stub.Proxy(iBinder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// Each case reads arguments in exactly the order the matching Proxy method wrote them.
			// It writes writeNoException before the result, so that the Proxy's readException
			// consumes that header and readInt lands on the result.
			switch(code) {
				// Answers the framework's descriptor query with DESCRIPTOR itself.
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;

				case TRANSACTION_reset:

					data.enforceInterface(DESCRIPTOR);
					int ret = 0;
					ret = this.reset();

					reply.writeNoException();
					reply.writeInt(ret);
					return true;
				case TRANSACTION_write:

					data.enforceInterface(DESCRIPTOR);
					int offset = data.readInt();
					int bufferSize = data.readInt();
					// createByteArray reads the length-prefixed array that writeByteArray
					// produced; a null array sent by the caller arrives as null.
					byte[] buffer = data.createByteArray();

					// ret and offset were declared in earlier cases and are reused here, because
					// all cases of one switch share a single scope.
					ret = 0;
					ret = this.write(offset, bufferSize, buffer);

					reply.writeNoException();
					reply.writeInt(ret);
					return true;

				case TRANSACTION_read:
					data.enforceInterface(DESCRIPTOR);

					offset = data.readInt();
					bufferSize = data.readInt();

					BinderRet binderRet = null;
					binderRet = this.read(offset, bufferSize);

					reply.writeNoException();

					// Presence flag: 1 followed by the BinderRet's fields, or 0 alone for null.
					// Flag 1 passed to writeToParcel is PARCELABLE_WRITE_RETURN_VALUE.
					if(binderRet != null) {
						reply.writeInt(1);
						binderRet.writeToParcel(reply, 1);
					} else {
						reply.writeInt(0);
					}
					return true;

				case TRANSACTION_state:
					data.enforceInterface(DESCRIPTOR);
					ret = this.state();

					reply.writeNoException();
					reply.writeInt(ret);
					return true;

				case TRANSACTION_swipeData:
					data.enforceInterface(DESCRIPTOR);
					int track = data.readInt();
					int timeout = data.readInt();

					ret = this.swipeData(track, timeout);

					reply.writeNoException();
					reply.writeInt(ret);
					return true;

				case TRANSACTION_verifyPassword:
					data.enforceInterface(DESCRIPTOR);
					byte[] password = data.createByteArray();

					ret = this.verifyPassword(password);

					reply.writeNoException();
					reply.writeInt(ret);
					return true;

				case TRANSACTION_changePassword:
					data.enforceInterface(DESCRIPTOR);
					password = data.createByteArray();
					ret = this.changePassword(password);

					reply.writeNoException();
					reply.writeInt(ret);
					return true;
			}
			// Codes not handled above go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		public static class Proxy implements IMemoryCard102 {

			/**
			 * Binder that every call is sent through; asBinder hands it back unchanged.
			 */
			private IBinder mRemote;

			public Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public int reset() throws RemoteException {
				// Both parcels come from the pool via obtain and are recycled in finally, even
				// when transact or readException throws.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result = -1;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Flags 0 make the call synchronous: transact blocks until the service's
					// onTransact has filled reply.
					mRemote.transact(Stub.TRANSACTION_reset, data, reply, 0);
					// Rethrows an exception the service recorded in reply; otherwise it consumes
					// the no-exception header.
					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public int write(int offset, int bufferSize, byte[] buffer) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result = -1;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Written as offset, then bufferSize, then the array, matching the reads in
					// the TRANSACTION_write case.
					data.writeInt(offset);
					data.writeInt(bufferSize);
					data.writeByteArray(buffer);
					mRemote.transact(Stub.TRANSACTION_write, data, reply, 0);
					reply.readException();
					result = reply.readInt();

				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public BinderRet read(int offset, int bufferSize) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				BinderRet result = null;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(offset);
					data.writeInt(bufferSize);
					mRemote.transact(Stub.TRANSACTION_read, data, reply, 0);
					reply.readException();

					// A flag of 0 means the service returned null, so result stays null. Otherwise
					// BinderRet.CREATOR rebuilds the object from the fields that follow.
					if(0 != reply.readInt()) {
						result = BinderRet.CREATOR.createFromParcel(reply);
					}

				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public int state() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result = -1;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_state, data, reply, 0);
					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public int swipeData(int track, int timeout) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result = -1;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Sent as track, then timeout, in the order onTransact reads them.
					data.writeInt(track);
					data.writeInt(timeout);
					mRemote.transact(Stub.TRANSACTION_swipeData, data, reply, 0);
					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public int verifyPassword(byte[] password) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result = -1;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// verifyPassword and changePassword share this one-array layout and differ
					// only in transaction code.
					data.writeByteArray(password);
					mRemote.transact(Stub.TRANSACTION_verifyPassword, data, reply, 0);
					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public int changePassword(byte[] password) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result = -1;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeByteArray(password);
					mRemote.transact(Stub.TRANSACTION_changePassword, data, reply, 0);
					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}
		}
	}
}
