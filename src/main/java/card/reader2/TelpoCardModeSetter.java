/*
 * Switches the card interface mode by calling set_mode(int, int) reflectively on the object
 * returned by the "ICCard" system service, using the ICCardServiceManager class loaded by name.
 * Lookup and access failures become InternalErrorException. An exception thrown inside set_mode
 * becomes TelpoException through rethrowAsTelpo.
 */
package card.reader2;

import android.content.Context;

import com.telpo.tps550.api.InternalErrorException;
import com.telpo.tps550.api.TelpoException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TelpoCardModeSetter {
    public Context context;

    public TelpoCardModeSetter(Context context) {
        this.context = context;
    }

    // set_mode is reached through reflection on the "ICCard" system service
    public synchronized int setMode(int CardCom, int CardTech) throws TelpoException {
        Class icc;
        try {
            icc = Class.forName("com.common.sdk.iccard.ICCardServiceManager");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            throw new InternalErrorException();
        }
        Object iccObject = context.getSystemService("ICCard");
        Method setModeMethod;
        try {
            setModeMethod = icc.getMethod("set_mode", new Class[]{Integer.TYPE, Integer.TYPE});
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
            throw new InternalErrorException();
        }
        // The initial 0 is never returned: each catch below leaves by throwing, so the value comes
        // from set_mode.
        Integer result = 0;
        try {
            result = (Integer) setModeMethod.invoke(iccObject, CardCom, CardTech);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            throw new InternalErrorException();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new InternalErrorException();
        } catch (InvocationTargetException e2) {
            rethrowAsTelpo(e2);
        }
        return result.intValue();
    }

    /**
     * Always throws a new TelpoException; setMode relies on this so that no code after its catch
     * runs.
     */
    public static synchronized void rethrowAsTelpo(InvocationTargetException e) throws TelpoException {
        throw new TelpoException();
    }
}
