// Stand-in for com.dralero.mid.imp.socketimp.FelicaDevSocketImp (Dralero device SDK, not served):
// the Felica card reader of socket terminals; the project calls none of its members.
package com.dralero.mid.imp.socketimp;

import com.dralero.mid.inf.FelicaDevInf;

public class FelicaDevSocketImp implements FelicaDevInf {
}
