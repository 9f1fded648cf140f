// Stand-in for com.dralero.dev.base.DeviceName (Dralero device SDK, not served): names the business
// and the service of a device manager.
package com.dralero.dev.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DeviceName {
    String bName();

    String sName();
}
