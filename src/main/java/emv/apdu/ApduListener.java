/*
 * Declares how an APDU is sent with a callback, where the callback type must extend BaseCallback,
 * an EventDispatcher that may be built with or without an m_2 handler.
 */
package emv.apdu;

import com.landicorp.android.eptapi.utils.m_2;
import device.events.EventDispatcher;
import exceptions.CardOperationException;

public interface ApduListener<T extends ApduListener.BaseCallback>
{
        public abstract static class BaseCallback extends EventDispatcher{
		public BaseCallback()
		{
		}

        public BaseCallback(m_2 handler)
		{
			super(handler);
		}
    	}
        void send(byte [] apdu, T callback)
            throws CardOperationException;
}
