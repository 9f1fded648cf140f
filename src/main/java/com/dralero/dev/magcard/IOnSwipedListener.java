/*
 * Declares the callback a card service uses to report the outcome of an asynchronous swipe, along
 * with the packing code for both ends. The client side implements Stub, as
 * MagCardManager.SwipeListenerProxy does, and sends it inside IMagCard.swipe. The service receives
 * a Proxy and calls onSwipeSuccess, onSwipeCanceled or onSwipeFailed. Each of these becomes a
 * transaction that Stub.onTransact decodes and dispatches, with Proxy writing and Stub reading the
 * arguments in the same order under the same codes.
 */
package com.dralero.dev.magcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnSwipedListener extends IInterface {
	public static abstract class Stub extends Binder implements IOnSwipedListener {
		private static final String DESCRIPTOR = "com.dralero.dev.magcard.IOnSwipedListener";
		/**
		 * Codes are onSwipeSuccess +0, onSwipeCanceled +1 and onSwipeFailed +2 from
		 * FIRST_CALL_TRANSACTION; both ends rely on this numbering.
		 */
		public static final int TRANSACTION_onSwipeCanceled = (IBinder.FIRST_CALL_TRANSACTION + 1);
		public static final int TRANSACTION_onSwipeFailed = (IBinder.FIRST_CALL_TRANSACTION + 2);
		public static final int TRANSACTION_onSwipeSuccess = IBinder.FIRST_CALL_TRANSACTION;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static com.dralero.dev.magcard.IOnSwipedListener asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			// Callers in the same process get the Stub itself; remote callers get a Proxy around
			// the binder.
			return (iin != null && iin instanceof com.dralero.dev.magcard.IOnSwipedListener) ? ((com.dralero.dev.magcard.IOnSwipedListener) iin)
					: new com.dralero.dev.magcard.IOnSwipedListener.Stub.Proxy(obj);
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
			case TRANSACTION_onSwipeSuccess: {
				data.enforceInterface(DESCRIPTOR);
				com.dralero.dev.magcard.MagCardTrackData arg0;
				// Presence flag: a 0 delivers null track data to onSwipeSuccess.
				if ((0 != data.readInt())) {
					arg0 = com.dralero.dev.magcard.MagCardTrackData.CREATOR.createFromParcel(data);
				} else {
					arg0 = null;
				}
				this.onSwipeSuccess(arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onSwipeCanceled: {
				data.enforceInterface(DESCRIPTOR);
				this.onSwipeCanceled();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onSwipeFailed: {
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				// The error code is read before the message, matching the order in which
				// Proxy.onSwipeFailed writes them.
				_arg0 = data.readInt();
				String _arg1;
				_arg1 = data.readString();
				this.onSwipeFailed(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}

			}
			return super.onTransact(code, data, reply, flags);
		}

		public static class Proxy implements IOnSwipedListener {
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
			public void onSwipeCanceled() throws RemoteException {
				// Parcels are recycled in finally, whether or not the transaction throws.
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_onSwipeCanceled, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void onSwipeFailed(int code, String message) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(code);
					_data.writeString(message);
					// Flags 0 make this a blocking call, so the service waits until the client's
					// onTransact has returned.
					mRemote.transact(Stub.TRANSACTION_onSwipeFailed, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void onSwipeSuccess(com.dralero.dev.magcard.MagCardTrackData trackData) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Nullable Parcelable convention: write 1 followed by the fields, or just 0.
					if ((trackData != null)) {
						_data.writeInt(1);
						trackData.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_onSwipeSuccess, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

	public void onSwipeCanceled() throws RemoteException;

	public void onSwipeFailed(int code, String message) throws RemoteException;

	public void onSwipeSuccess(com.dralero.dev.magcard.MagCardTrackData trackData) throws RemoteException;
}
