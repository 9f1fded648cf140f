/*
 * Binder interface for a remote service that returns named service binders and a version string.
 * Callers turn a raw IBinder into this interface with asInterface. The proxy then writes each call
 * into a Parcel headed by the interface token and sends it with a fixed transaction code. It
 * rethrows any remote exception through readException and then reads the reply.
 */
package fenreren;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * <br>类描述:部分接口始化及获取
 */
public interface FenrerenRemoteService extends IInterface {

	/**
	 * 获取系统服务
	 * 
	 * @param key
	 * @return
	 * @throws RemoteException
	 */
	public IBinder getService(String key) throws RemoteException;

	/**
	 * 获取系统版本号
	 * 
	 * @return
	 * @throws RemoteException
	 */
	public String getVersion() throws RemoteException;

	public static abstract class FenrerenServiceStub extends Binder implements FenrerenRemoteService {
		public FenrerenServiceStub() {
		}

		/**
		 * Returns null for a null binder, the local object itself when the binder lives in this
		 * process under the same descriptor, and otherwise a proxy that forwards calls.
		 */
		public static FenrerenRemoteService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface("cn.weipass.service.IFenrerenService");
			if (iin != null && iin instanceof FenrerenRemoteService) {
				return (FenrerenRemoteService) iin;
			}
			return new FenrerenServiceProxy(obj);
		}

		public static class FenrerenServiceProxy implements FenrerenRemoteService {
			
			public IBinder remote;

			public FenrerenServiceProxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			@Override
			public String getVersion() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				String _result;
				try {
					_data.writeInterfaceToken("cn.weipass.service.IFenrerenService");
					// Code 2 selects getVersion; the receiving side must map the same code to it.
					remote.transact(2, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readString();
				} finally {
					// Both parcels are recycled in finally, so they go back to the pool even when
					// transact or readException throws.
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public IBinder getService(String key) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				IBinder _result;
				try {
					_data.writeInterfaceToken("cn.weipass.service.IFenrerenService");
					_data.writeString(key);
					// Code 1 carries the key string; the reply holds the binder, or null when the
					// remote wrote none.
					remote.transact(1, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readStrongBinder();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
		};
	}
}
