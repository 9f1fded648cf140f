/*
 * Serializable holder for one detail row of the statistics: text for place, network and number
 * range, plus several per-row counts, all set and read through plain accessors. CardRecordAdapter
 * shows one such row per child item of an expanded group, reading province, city, amount, network
 * type and the surplus and arrears counts.
 */
package com.lanrivik.ralvolix.entity;

import java.io.Serializable;

public class StatisticsDetailEntity implements Serializable {

    /**
     * Counts are primitive ints, so a count that was never set reads 0. The String fields stay
     * null until set.
     */
    private int ARREARSTOTAL;            //",  --欠费用户
    /**
     * amount is held as text, not a number; the adapter puts it unchanged into the account_time
     * view.
     */
    private String amount;             //",  --账务入账时间
    private String CITY;                //",    --地市
    private String month;                //",month,    --月份
    private String NETWORK_TYPE;        // ",    --卡归属网络
    private int OPENEDLIANGTOTAL;        // ",    --已开通靓号用户
    private int OPENTOTAL;               //",    --开卡用户
    private String PHONE_SCOPE;          //",    --号段
    private String PROVINCE;             //",    --省份
    private int  RN;                      //",    --序号
    private int  SURPLUSLIANGTOTAL;      //",    --剩余靓号用户
    private int  SURPLUSTOTAL;           //",    --剩余用户

    public int getARREARSTOTAL() {
        return ARREARSTOTAL;
    }

    public String getAmount() {
        return amount;
    }

    public String getCITY() {
        return CITY;
    }

    public String getMonth() {
        return month;
    }

    public String getNETWORK_TYPE() {
        return NETWORK_TYPE;
    }

    public int getOPENEDLIANGTOTAL() {
        return OPENEDLIANGTOTAL;
    }

    public int getOPENTOTAL() {
        return OPENTOTAL;
    }

    public String getPHONE_SCOPE() {
        return PHONE_SCOPE;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public int getRN() {
        return RN;
    }

    public int getSURPLUSLIANGTOTAL() {
        return SURPLUSLIANGTOTAL;
    }

    public int getSURPLUSTOTAL() {
        return SURPLUSTOTAL;
    }

    /**
     * Setters only assign; no value is checked or normalized.
     */
    public void setARREARSTOTAL(int ARREARSTOTAL) {
        this.ARREARSTOTAL = ARREARSTOTAL;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setNETWORK_TYPE(String NETWORK_TYPE) {
        this.NETWORK_TYPE = NETWORK_TYPE;
    }

    public void setOPENEDLIANGTOTAL(int OPENEDLIANGTOTAL) {
        this.OPENEDLIANGTOTAL = OPENEDLIANGTOTAL;
    }

    public void setOPENTOTAL(int OPENTOTAL) {
        this.OPENTOTAL = OPENTOTAL;
    }

    public void setPHONE_SCOPE(String PHONE_SCOPE) {
        this.PHONE_SCOPE = PHONE_SCOPE;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public void setRN(int RN) {
        this.RN = RN;
    }

    public void setSURPLUSLIANGTOTAL(int SURPLUSLIANGTOTAL) {
        this.SURPLUSLIANGTOTAL = SURPLUSLIANGTOTAL;
    }

    public void setSURPLUSTOTAL(int SURPLUSTOTAL) {
        this.SURPLUSTOTAL = SURPLUSTOTAL;
    }
}
