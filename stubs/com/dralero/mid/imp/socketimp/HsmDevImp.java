// Stand-in for com.dralero.mid.imp.socketimp.HsmDevImp (Dralero device SDK, not served): the
// security module of socket terminals; the project calls none of its members.
package com.dralero.mid.imp.socketimp;

import com.dralero.mid.inf.HsmDevInf;

public class HsmDevImp implements HsmDevInf {
}
