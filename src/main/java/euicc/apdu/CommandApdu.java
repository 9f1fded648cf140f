/*
 * Holds the fields of one APDU command: class, instruction, P1, P2, P3 and data as a hex string.
 * It is filled through setters and read by EuiccCommands.transmitCommand, which passes each field
 * to the logical-channel transmit call.
 */
package euicc.apdu;

import androidx.annotation.NonNull;

public class CommandApdu {

    /**
     * The int fields stay 0 and data stays null unless set.
     */
    public int cla, ins, p1, p2, p3;
    public String data;

    public int getCla() {
        return cla;
    }

    public String getData() {
        return data;
    }

    public int getIns() {
        return ins;
    }

    public int getP1() {
        return p1;
    }

    public int getP2() {
        return p2;
    }

    public int getP3() {
        return p3;
    }

    public void setCla(int v) {
        this.cla = v;
    }

    public void setData(String v) {
        this.data = v;
    }

    public void setIns(int v) {
        this.ins = v;
    }

    public void setP1(int v) {
        this.p1 = v;
    }

    public void setP2(int v) {
        this.p2 = v;
    }

    public void setP3(int v) {
        this.p3 = v;
    }

    @Override
    @NonNull
    public String toString() {
        return "cla:" + cla + ",ins:" + ins + ",p1:" + p1 + ",p2:" + p2 + ",p3:" + p3 + ",data:" + data;
    }

}
