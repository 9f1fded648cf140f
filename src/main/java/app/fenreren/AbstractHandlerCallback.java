/*
 * Empty abstract Handler.Callback base extended by AbstractNetConfig and AbstractServiceK.
 */
package app.fenreren;

import android.os.Handler;

public abstract class AbstractHandlerCallback implements Handler.Callback {

}
