// Stand-in for com.newland.sunrizetech.id.jni.SR_EM_SYS_HWINFO (Newland SDK, not served): the
// device information items SRJni can query; the ordinal is the native code.
package com.newland.sunrizetech.id.jni;

public enum SR_EM_SYS_HWINFO {
    SYS_HWINFO_GET_POS_USN
}
