// Stand-in for com.landicorp.pinpad.KeyCfg (Landi pinpad SDK, not served): the attributes a key is
// loaded with (TR-31 style usage, algorithm, mode of use, version, exportability).
package com.landicorp.pinpad;

public class KeyCfg {
    public byte mKeyUsage;
    public byte mKeyAlgorithm;
    public byte mModeOfUse;
    public byte mVersionNumber;
    public byte mExportability;
}
