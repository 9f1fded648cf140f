/*
 * Defines the binder contract for a magnetic-stripe card device service, together with the code
 * that packs and unpacks its calls. A client gets an IMagCard from asInterface, which returns a
 * Proxy when the binder is remote. Each Proxy method packs its arguments into a Parcel, sends them
 * with a transaction code and unpacks the reply. On the service side, Stub.onTransact matches the
 * same code, unpacks the arguments in the same order, calls the concrete implementation and writes
 * the result back. Proxy and Stub must keep identical codes, descriptor and field order, or calls
 * reach the wrong method or read the wrong bytes.
 */
package com.dralero.dev.magcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;

/**
 * 磁条卡设备接口
 */
public interface IMagCard extends IInterface {
	/**
	 * Service-side base class: a service subclasses it to implement the five operations and hands
	 * it out as its binder.
	 */
	public static abstract class Stub extends Binder implements IMagCard {
		/**
		 * Interface token that every Proxy call writes first; enforceInterface checks it in
		 * onTransact, and it is returned for INTERFACE_TRANSACTION.
		 */
		private static final String DESCRIPTOR = "com.dralero.dev.magcard.IMagCard";
		/**
		 * Codes are offsets from FIRST_CALL_TRANSACTION and are not in declaration order: swipe
		 * +0, swipeSync +1, cancel +2, setPromptTone +3, getSwipeCardSpeed +4. Renumbering only
		 * one side breaks dispatch.
		 */
		public static final int TRANSACTION_cancel = (IBinder.FIRST_CALL_TRANSACTION + 2);
		public static final int TRANSACTION_getSwipeCardSpeed = (IBinder.FIRST_CALL_TRANSACTION + 4);
		public static final int TRANSACTION_setPromptTone = (IBinder.FIRST_CALL_TRANSACTION + 3);
		public static final int TRANSACTION_swipe = IBinder.FIRST_CALL_TRANSACTION;
		public static final int TRANSACTION_swipeSync = (IBinder.FIRST_CALL_TRANSACTION + 1);
		public Stub() {
			// Registers this object under the descriptor, so queryLocalInterface in the same
			// process returns it directly.
			this.attachInterface(this, DESCRIPTOR);
		}

		public static com.dralero.dev.magcard.IMagCard asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			// A non-null local interface means the caller and the service share a process, so
			// calls skip packing; otherwise the binder is wrapped in a Proxy.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			return (iin != null && iin instanceof com.dralero.dev.magcard.IMagCard) ? ((com.dralero.dev.magcard.IMagCard) iin)
					: new com.dralero.dev.magcard.IMagCard.Stub.Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_swipe: {
				// Rejects a parcel whose leading token is not this descriptor, before any argument
				// is read.
				data.enforceInterface(DESCRIPTOR);
				com.dralero.dev.magcard.MagCardCmd arg0;
				// A leading int of 0 stands for a null MagCardCmd; any other value means the
				// object's fields follow.
				if ((0 != data.readInt())) {
					arg0 = com.dralero.dev.magcard.MagCardCmd.CREATOR.createFromParcel(data);
				} else {
					arg0 = null;
				}
				com.dralero.dev.magcard.IOnSwipedListener arg1;
				// The callback arrives as a binder; asInterface turns it into a local listener or
				// a Proxy, so the service can call back into the client.
				arg1 = com.dralero.dev.magcard.IOnSwipedListener.Stub.asInterface(data.readStrongBinder());
				this.swipe(arg0, arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_swipeSync: {
				data.enforceInterface(DESCRIPTOR);
				com.dralero.dev.magcard.MagCardCmd arg0;
				if ((0 != data.readInt())) {
					arg0 = com.dralero.dev.magcard.MagCardCmd.CREATOR.createFromParcel(data);
				} else {
					arg0 = null;
				}
				com.dralero.dev.base.BinderRet retTmp;
				retTmp = this.swipeSync(arg0);
				reply.writeNoException();
				// Writes the same presence flag that Proxy.swipeSync checks; the flag 1 passed to
				// writeToParcel is Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
				if ((retTmp != null)) {
					reply.writeInt(1);
					retTmp.writeToParcel(reply, 1);
				} else {
					reply.writeInt(0);
				}
				return true;
			}
			case TRANSACTION_cancel: {
				data.enforceInterface(DESCRIPTOR);
				boolean result = this.cancel();
				reply.writeNoException();
				reply.writeInt(result ? 1 : 0);
				return true;
			}
			case TRANSACTION_setPromptTone: {
				data.enforceInterface(DESCRIPTOR);
				boolean arg0;
				// Booleans travel as ints, and any nonzero value is true.
				arg0 = ((0 != data.readInt()) ? true : false);
				boolean result = this.setPromptTone(arg0);
				reply.writeNoException();
				reply.writeInt(result ? 1 : 0);
				return true;
			}
			case TRANSACTION_getSwipeCardSpeed: {
				data.enforceInterface(DESCRIPTOR);
				int result = this.getSwipeCardSpeed();
				reply.writeNoException();
				reply.writeInt(result);
				return true;
			}

			}
			// Unknown codes fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		public static class Proxy implements IMagCard {
			/**
			 * The service's remote binder; every call is forwarded through it.
			 */
			private IBinder mRemote;

			public Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public boolean cancel() throws RemoteException {
				// Parcels come from a pool and are recycled in finally, so they go back even when
				// transact or readException throws.
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				boolean result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_cancel, _data, _reply, 0);
					// Rethrows any exception the service reported in the reply, before the result
					// int is read.
					_reply.readException();
					result = (0 != _reply.readInt());
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public int getSwipeCardSpeed() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_getSwipeCardSpeed, _data, _reply, 0);
					_reply.readException();
					result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			@Override
			public boolean setPromptTone(boolean enableBeep) throws RemoteException {
				final Parcel _data = Parcel.obtain();
				final Parcel _reply = Parcel.obtain();
				boolean result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(enableBeep ? 1 : 0);
					mRemote.transact(Stub.TRANSACTION_setPromptTone, _data, _reply, 0);
					_reply.readException();
					result = (0 != _reply.readInt());
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			@Override
			public void swipe(com.dralero.dev.magcard.MagCardCmd cmd, com.dralero.dev.magcard.IOnSwipedListener listener)
					throws RemoteException {
				final Parcel _data = Parcel.obtain();
				final Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if ((cmd != null)) {
						_data.writeInt(1);
						cmd.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					// A null listener is sent as a null binder, which Stub.asInterface turns back
					// into null.
					_data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
					// Flags 0 make this a blocking two-way call: it returns once the service's
					// swipe returns, while the swipe results arrive later through the listener.
					mRemote.transact(Stub.TRANSACTION_swipe, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public com.dralero.dev.base.BinderRet swipeSync(com.dralero.dev.magcard.MagCardCmd cmd)
					throws RemoteException {
				final Parcel _data = Parcel.obtain();
				final Parcel _reply = Parcel.obtain();
				com.dralero.dev.base.BinderRet result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if ((cmd != null)) {
						_data.writeInt(1);
						cmd.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_swipeSync, _data, _reply, 0);
					_reply.readException();
					// Mirrors the presence flag written by onTransact; a 0 flag yields null.
					if ((0 != _reply.readInt())) {
						result = BinderRet.CREATOR.createFromParcel(_reply);
					} else {
						result = null;
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}
		}
	}

	/**
	 * 取消磁卡读取操作
	 *
	 * @return true 取消成功 false 取消失败
	 * @throws android.os.RemoteException
	 */
	public boolean cancel() throws RemoteException;

	/**
	 * 获取刷卡的速度
	 *
	 * @return card swipe speed
	 * @throws android.os.RemoteException
	 */
	public int getSwipeCardSpeed() throws RemoteException;

	/**
	 * 刷卡成功是否发出声音
	 *
	 * @param enableBeep true 有声音提示 false 无声音提示
	 * @return true 设置成功 false 设置失败
	 * @throws android.os.RemoteException
	 */
	public boolean setPromptTone(boolean enableBeep) throws RemoteException;

	/**
	 * 异步刷卡
	 *
	 * @param cmd      control word
	 * @param listener swipe listener
	 * @throws android.os.RemoteException
	 */
	public void swipe(MagCardCmd cmd, IOnSwipedListener listener) throws RemoteException;

	/**
	 * 同步刷卡
	 *
	 * @param cmd control word
	 * @return binder result
	 * @throws android.os.RemoteException
	 */
	public BinderRet swipeSync(MagCardCmd cmd) throws RemoteException;
}
