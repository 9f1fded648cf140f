/*
 * Wraps the list of number-range summary groups that CardRecordAdapter shows as expandable groups.
 * Each PhoneScopeListBean holds the summary counts and text for one group, the detail rows shown
 * under it, and the Expand flag that the adapter sets and reads to decide whether those rows
 * appear. The outer phoneScopeList is null until set, while each bean starts collapsed with an
 * empty detail list.
 */
package com.lanrivik.ralvolix.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StatisticsEntity implements Serializable {

    private List<PhoneScopeListBean> phoneScopeList;

    public List<PhoneScopeListBean> getPhoneScopeList() {
        return phoneScopeList;
    }

    public void setPhoneScopeList(List<PhoneScopeListBean> phoneScopeList) {
        this.phoneScopeList = phoneScopeList;
    }

    /**
     * Prints the list through List.toString, which calls each bean's toString below. A null list
     * prints as "null".
     */
    @Override
    public String toString() {
        return "StatisticsEntity{" +
                "phoneScopeList=" + phoneScopeList +
                '}';
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * StatisticsEntity and must be created through one.
     */
    public class PhoneScopeListBean {

        private int ARREARSTOTAL;
        private int SURPLUSLIANGTOTAL;
        private String NETWORK_TYPE;
        private int OPENTOTAL;
        private String CITY;
        private String PHONE_SCOPE;
        private int SURPLUSTOTAL;
        private int OPENEDLIANGTOTAL;
        private String PROVINCE;
        private String TIMEDATA;
        private int RN;
        /**
         * A boxed Boolean, so it can hold null. It starts false, so a new group is collapsed.
         */
        private Boolean Expand = false;
        /**
         * Starts as an empty list, so getStatisticsDetail returns non-null unless
         * setSatisticsDetail is given null.
         */
        private List<StatisticsDetailEntity> satisticsDetail = new ArrayList<>();

        /**
         * Maps a null flag, which setExpand(null) can leave, to false. Callers such as the adapter
         * can then unbox the result or test it in an if without a NullPointerException.
         */
        public Boolean getExpand() {

            if (Expand != null)
                return Expand;
            else {
                return false;
            }
        }

        public int getARREARSTOTAL() {
            return ARREARSTOTAL;
        }

        public String getCITY() {
            return CITY;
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
         * Returns the held list itself, not a copy, so changes made through it show up in the
         * adapter's child count and bindings.
         */
        public List<StatisticsDetailEntity> getStatisticsDetail() {
            return satisticsDetail;
        }

        /**
         * The adapter shows this value in the group header's account_sum view.
         */
        public String getTIMEDATA() {
            return TIMEDATA;
        }

        public void setARREARSTOTAL(int ARREARSTOTAL) {
            this.ARREARSTOTAL = ARREARSTOTAL;
        }

        public void setCITY(String CITY) {
            this.CITY = CITY;
        }

        /**
         * Set by CardRecordAdapter's expandGroup and collapseGroup, which refresh the list right
         * after.
         */
        public void setExpand(Boolean expand) {
            Expand = expand;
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

        /**
         * Replaces the reference. Passing null makes the adapter report zero children for this
         * group even while it is expanded.
         */
        public void setSatisticsDetail(List<StatisticsDetailEntity> satisticsDetail) {
            this.satisticsDetail = satisticsDetail;
        }

        public void setTIMEDATA(String TIMEDATA) {
            this.TIMEDATA = TIMEDATA;
        }

        /**
         * Includes the detail list, whose StatisticsDetailEntity elements print with Object's
         * default toString because that class defines none.
         */
        @Override
        public String toString() {
            return "PhoneScopeListBean{" +
                    "ARREARSTOTAL=" + ARREARSTOTAL +
                    ", SURPLUSLIANGTOTAL=" + SURPLUSLIANGTOTAL +
                    ", NETWORK_TYPE='" + NETWORK_TYPE + '\'' +
                    ", OPENTOTAL=" + OPENTOTAL +
                    ", CITY='" + CITY + '\'' +
                    ", PHONE_SCOPE='" + PHONE_SCOPE + '\'' +
                    ", SURPLUSTOTAL=" + SURPLUSTOTAL +
                    ", OPENEDLIANGTOTAL=" + OPENEDLIANGTOTAL +
                    ", PROVINCE='" + PROVINCE + '\'' +
                    ", TIMEDATA='" + TIMEDATA + '\'' +
                    ", RN=" + RN +
                    ", Expand=" + Expand +
                    ", satisticsDetail=" + satisticsDetail +
                    '}';
        }
    }
}
