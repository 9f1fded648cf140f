// Stand-in for the obfuscated com.landicorp.android.eptapi.utils.m_2 (Landi EPT SDK, not served):
// the transport that runs event callbacks off the caller's thread, one after another.
package com.landicorp.android.eptapi.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class m_2 {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void j(Runnable r) {
        worker.execute(r);
    }
}
