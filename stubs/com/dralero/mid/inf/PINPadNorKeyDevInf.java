// Stand-in for com.dralero.mid.inf.PINPadNorKeyDevInf (Dralero device SDK, not served): a device
// interface that DeviceFactory hands out; the project calls none of its members.
package com.dralero.mid.inf;

public interface PINPadNorKeyDevInf {
}
