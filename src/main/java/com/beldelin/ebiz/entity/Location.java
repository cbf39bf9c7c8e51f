/*
 * Holds one tracking record as a flat bean of Strings, doubles and ints: latitude and longitude, a
 * group of Dri fields, a reach state, the readings Temp1 and Temp2, three integer IDs and a date.
 * Every value is stored exactly as set, with no parsing, validation or conversion. No method
 * relates one field to another, and toString prints every field on one line.
 */
package com.beldelin.ebiz.entity;

public class Location {

        /**
         * Coordinates are Strings, so they are never parsed or range-checked; code that needs
         * numbers must convert them itself.
         */
        private String cooLatitude;
        private String DriPhone;
        private String cooLongitude;
        private String DriName;
        private String DriLicensePlate;
        /**
         * Free-text state; any String, including null, is accepted.
         */
        private String WayReachState;
        /**
         * Primitive doubles default to 0.0, so a reading that was never set cannot be told apart
         * from a real zero.
         */
        private double Temp2;
        private double Temp1;
        /**
         * The three IDs are independent ints defaulting to 0; nothing checks that they refer to
         * the same record.
         */
        private int SdOrderID;
        private int SdDnID;
        private int DnID;
        /**
         * Kept as a String like the coordinates; no date parsing is done.
         */
        private String CooDate;

        @Override
        public String toString() {
            return "ListBean{" +
                    "cooLatitude='" + cooLatitude + '\'' +
                    ", DriPhone='" + DriPhone + '\'' +
                    ", cooLongitude='" + cooLongitude + '\'' +
                    ", DriName='" + DriName + '\'' +
                    ", DriLicensePlate='" + DriLicensePlate + '\'' +
                    ", WayReachState='" + WayReachState + '\'' +
                    ", Temp2=" + Temp2 +
                    ", Temp1=" + Temp1 +
                    ", SdOrderID=" + SdOrderID +
                    ", SdDnID=" + SdDnID +
                    ", DnID=" + DnID +
                    ", CooDate='" + CooDate + '\'' +
                    '}';
        }

        public String getCooLatitude() {
            return cooLatitude;
        }

        public void setCooLatitude(String cooLatitude) {
            this.cooLatitude = cooLatitude;
        }

        public String getDriPhone() {
            return DriPhone;
        }

        public void setDriPhone(String DriPhone) {
            this.DriPhone = DriPhone;
        }

        public String getCooLongitude() {
            return cooLongitude;
        }

        public void setCooLongitude(String cooLongitude) {
            this.cooLongitude = cooLongitude;
        }

        public String getDriName() {
            return DriName;
        }

        public void setDriName(String DriName) {
            this.DriName = DriName;
        }

        public String getDriLicensePlate() {
            return DriLicensePlate;
        }

        public void setDriLicensePlate(String DriLicensePlate) {
            this.DriLicensePlate = DriLicensePlate;
        }

        public String getWayReachState() {
            return WayReachState;
        }

        public void setWayReachState(String WayReachState) {
            this.WayReachState = WayReachState;
        }

        /**
         * Setters for the numeric and date fields come before their getters; each is a plain
         * assignment.
         */
        public void setTemp2(double Temp2) {
            this.Temp2 = Temp2;
        }

        public void setTemp1(double Temp1) {
            this.Temp1 = Temp1;
        }

        public void setSdOrderID(int SdOrderID) {
            this.SdOrderID = SdOrderID;
        }

        public void setSdDnID(int SdDnID) {
            this.SdDnID = SdDnID;
        }

        public void setDnID(int DnID) {
            this.DnID = DnID;
        }

        public void setCooDate(String CooDate) {
            this.CooDate = CooDate;
        }

        public double getTemp2() {
            return Temp2;
        }

        public double getTemp1() {
            return Temp1;
        }

        public int getSdOrderID() {
            return SdOrderID;
        }

        public int getSdDnID() {
            return SdDnID;
        }

        public int getDnID() {
            return DnID;
        }

        public String getCooDate() {
            return CooDate;
        }
}
