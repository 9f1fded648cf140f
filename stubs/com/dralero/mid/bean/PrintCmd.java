// Stand-in for com.dralero.mid.bean.PrintCmd (Dralero device SDK, not served): the bitmap print
// modes, with the values PrinterManager uses.
package com.dralero.mid.bean;

public class PrintCmd {
    public static final int PRINT_BMP_MODE_DEFAULT = 0;
    public static final int PRINT_BMP_MODE_DEFAULT_CENTER = 2;
    public static final int PRINT_BMP_MODE_AUTO_CENTER = 3;
}
