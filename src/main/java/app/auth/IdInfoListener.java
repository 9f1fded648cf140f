/*
 * Callback that receives an IdentityCardZ object through idInfo.
 */
package app.auth;

import com.renletro.icardreader.model.IdentityCardZ;

public interface IdInfoListener {
    void idInfo(IdentityCardZ info);
}
