/*
 * Defines a Binder IPC contract for a 4442 memory card service, built the same way as the 102
 * contract: a Proxy marshals calls into Parcels under numbered transaction codes, and
 * Stub.onTransact unmarshals them and calls the service's implementation. Offsets and read sizes
 * here travel as single bytes rather than ints. Four methods return a BinderRet (read,
 * readProtectData, readSecureData and readAtrData), each carried behind a 1/0 presence flag so
 * null survives the trip. asInterface chooses between the local object and a Proxy by looking up
 * DESCRIPTOR.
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
public interface IMemoryCard4442 extends IInterface {
	/** 复位 */
	public int reset() throws RemoteException;

	/** 写存储卡 */
	public int write(byte offset, byte[] buffer) throws RemoteException;

	/** 读存储卡数据data */
	public BinderRet read(byte offset, byte bufferSize) throws RemoteException;

	/** 获取存储卡状态 */
	public int state() throws RemoteException;

	/** 读取存储卡保护数据 */
	public BinderRet readProtectData() throws RemoteException;

	/** 写存储卡保护数据 */
	public int writeProtectData(byte offset, byte[] buffer) throws RemoteException;

	/** 读取锁定文件区数据 */
	public BinderRet readSecureData() throws RemoteException;

	/** 校验密码 */
	public int verify(byte offSet, byte[] password) throws RemoteException;

	/**
	 * Takes no arguments and returns a BinderRet, or null, using the same presence-flag layout as
	 * read.
	 */
	public BinderRet readAtrData() throws RemoteException;

	/**
	 * Sends only the new password bytes, unlike verify, which also sends an offset byte.
	 */
	public int changePassword(byte[] password) throws RemoteException;

	/**
	 * Stub
	 */
	public static abstract class Stub extends Binder implements IMemoryCard4442 {
		/**
		 * Must match on both sides: every request starts with it and enforceInterface rejects a
		 * mismatch.
		 */
		private static final String DESCRIPTOR = "com.dralero.dev.memorycard.IMemoryCard4442";

		/**
		 * Ten consecutive codes, from FIRST_CALL_TRANSACTION to +9, in declaration order. Proxy
		 * and onTransact must agree on each one.
		 */
		public static final int TRANSACTION_reset = IBinder.FIRST_CALL_TRANSACTION;
		public static final int TRANSACTION_write = IBinder.FIRST_CALL_TRANSACTION + 1;
		public static final int TRANSACTION_read = IBinder.FIRST_CALL_TRANSACTION + 2;
		public static final int TRANSACTION_state = IBinder.FIRST_CALL_TRANSACTION + 3;
		public static final int TRANSACTION_readProtectData = IBinder.FIRST_CALL_TRANSACTION + 4;
		public static final int TRANSACTION_writeProtectData = IBinder.FIRST_CALL_TRANSACTION + 5;
		public static final int TRANSACTION_readSecureData = IBinder.FIRST_CALL_TRANSACTION + 6;
		public static final int TRANSACTION_verify = IBinder.FIRST_CALL_TRANSACTION + 7;
		public static final int TRANSACTION_readAtrData = IBinder.FIRST_CALL_TRANSACTION + 8;
		public static final int TRANSACTION_changePassword = IBinder.FIRST_CALL_TRANSACTION + 9;

		public Stub() {
			// Lets queryLocalInterface return this object to callers in the same process.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns null for a null binder, and the local object if it implements this interface.
		 * Otherwise it returns a Proxy wrapping the binder.
		 */
		public static IMemoryCard4442 asInterface(IBinder iBinder) {
			if(iBinder == null) {
				return null;
			}

			IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
			if((iInterface != null) && (iInterface instanceof IMemoryCard4442)) {
				return ((IMemoryCard4442) iInterface);
			}

			return new IMemoryCard4442.Stub.Proxy(iBinder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// Every case reads fields in the order its Proxy method wrote them and writes
			// writeNoException before any result.
			switch(code) {
				case INTERFACE_TRANSACTION:
					// Replies to the framework's descriptor query.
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
					// Offset crosses as one signed byte, so its range is -128 to 127. For example,
					// a caller holding 200 must cast it, giving (byte) 200 = -56, and -56 is what
					// the service receives.
					byte offset = data.readByte();
					byte[] buffer = data.createByteArray();

					ret = 0;
					ret = this.write(offset, buffer);

					reply.writeNoException();
					reply.writeInt(ret);
					return true;

				case TRANSACTION_read:
					data.enforceInterface(DESCRIPTOR);
					offset = data.readByte();
					// The byte is widened to int and cast back to byte for the call, so the value
					// is unchanged; for example, -1 becomes int -1 and then byte -1.
					int bufferSize = data.readByte();

					BinderRet binderRet = null;
					binderRet = this.read(offset, (byte) bufferSize);

					reply.writeNoException();

					// 1 plus the BinderRet's fields, or 0 alone when the service returned null.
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

				// readProtectData, readSecureData and readAtrData read nothing beyond the
				// descriptor and reply in the same flag-plus-BinderRet layout as read.
				case TRANSACTION_readProtectData:

					data.enforceInterface(DESCRIPTOR);
					binderRet = null;
					binderRet = this.readProtectData();

					reply.writeNoException();

					if(binderRet != null) {
						reply.writeInt(1);
						binderRet.writeToParcel(reply, 1);
					} else {
						reply.writeInt(0);
					}
					return true;

				case TRANSACTION_writeProtectData:
					data.enforceInterface(DESCRIPTOR);
					// offset, buffer and ret are reused from earlier cases, which share the
					// switch's single scope.
					offset = data.readByte();
					buffer = data.createByteArray();

					ret = this.writeProtectData(offset, buffer);

					reply.writeNoException();
					reply.writeInt(ret);
					return true;

				case TRANSACTION_readSecureData:
					data.enforceInterface(DESCRIPTOR);

					binderRet = null;
					binderRet = this.readSecureData();

					reply.writeNoException();

					if(binderRet != null) {
						reply.writeInt(1);
						binderRet.writeToParcel(reply, 1);
					} else {
						reply.writeInt(0);
					}

					return true;

				case TRANSACTION_verify:
					data.enforceInterface(DESCRIPTOR);
					// Offset byte comes before the password array, as written by Proxy.verify.
					offset = data.readByte();
					byte[] password = data.createByteArray();
					ret = this.verify(offset, password);

					reply.writeNoException();
					reply.writeInt(ret);
					return true;

				case TRANSACTION_readAtrData:
					data.enforceInterface(DESCRIPTOR);
					binderRet = null;
					binderRet = this.readAtrData();

					reply.writeNoException();

					if(binderRet != null) {
						reply.writeInt(1);
						binderRet.writeToParcel(reply, 1);
					} else {
						reply.writeInt(0);
					}
					return true;

				case TRANSACTION_changePassword:

					data.enforceInterface(DESCRIPTOR);
					password = data.createByteArray();
					ret = this.changePassword(password);

					reply.writeNoException();
					reply.writeInt(ret);
					return true;

			}
			// Unhandled codes go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		public static class Proxy implements IMemoryCard4442 {

			/**
			 * Binder that every call goes through; asBinder returns it.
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
				// Pooled parcels, recycled in finally whether or not transact or readException
				// throws.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result = -1;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Flags 0 make this a blocking call that returns once the service has filled
					// reply.
					mRemote.transact(Stub.TRANSACTION_reset, data, reply, 0);
					// Rethrows a service-side exception recorded in reply; otherwise it skips the
					// header so readInt reads the status.
					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public int write(byte offset, byte[] buffer) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result = -1;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Offset byte, then the length-prefixed array, matching the TRANSACTION_write
					// case.
					data.writeByte(offset);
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
			public BinderRet read(byte offset, byte bufferSize) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				BinderRet result = null;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeByte(offset);
					// Both values are written with writeByte and read back with readByte in the
					// same order.
					data.writeByte(bufferSize);
					mRemote.transact(Stub.TRANSACTION_read, data, reply, 0);
					reply.readException();

					// Flag 0 leaves result null; otherwise CREATOR rebuilds the BinderRet from the
					// remaining reply data.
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
			public BinderRet readProtectData() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				BinderRet result = null;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_readProtectData, data, reply, 0);
					reply.readException();

					// Same presence-flag decoding as read.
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
			public int writeProtectData(byte offset, byte[] buffer) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result = -1;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Same layout as write: offset byte, then array, under its own transaction
					// code.
					data.writeByte(offset);
					data.writeByteArray(buffer);
					mRemote.transact(Stub.TRANSACTION_writeProtectData, data, reply, 0);
					reply.readException();
					result = reply.readInt();

				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public BinderRet readSecureData() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				BinderRet result = null;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_readSecureData, data, reply, 0);
					reply.readException();

					// Same presence-flag decoding as read.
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
			public int verify(byte offset, byte[] password) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result = -1;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Offset is written before the password, the order onTransact reads them in.
					data.writeByte(offset);
					data.writeByteArray(password);
					mRemote.transact(Stub.TRANSACTION_verify, data, reply, 0);
					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;

			}

			@Override
			public BinderRet readAtrData() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				BinderRet result = null;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_readAtrData, data, reply, 0);
					reply.readException();

					// Same presence-flag decoding as read.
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
			public int changePassword(byte[] password) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result = -1;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Only the array is sent; there is no offset field for this code.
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
