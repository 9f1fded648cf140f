// Stand-in for com.dralero.mid.imp.socketimp.LcdManagerImp (Dralero device SDK, not served): the
// customer display of socket terminals. This build runs on none, so there is no display to give.
package com.dralero.mid.imp.socketimp;

import android.content.Context;

import com.dralero.mid.inf.LcdManager;

public class LcdManagerImp {
    public static LcdManager getInstance(Context ctx) {
        return null;
    }
}
