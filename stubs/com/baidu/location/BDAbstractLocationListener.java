// Stand-in for the Baidu location SDK (com.baidu.location.BDAbstractLocationListener), not served
// by Maven Central: the callbacks LocationClient delivers.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }

    public void onReceiveVdrLocation(BDLocation location) {
    }
}
