/*
 * Gson target for a page of investment records. Its fields are filled from matching JSON keys and
 * are only read through getters.
 */
package com.cyrinor.fyhs.model;

import java.util.List;

/**
 * One page of the user's investment records (投资记录).
 */
public class CommonInvestBean {

    /**
     * Null when the answer has no myTenderRecordsList key.
     */
    private List<Record> myTenderRecordsList;

    public List<Record> getMyTenderRecordsList() {
        return myTenderRecordsList;
    }

    public static class Record {
        /**
         * 0 when the key is absent, since Gson leaves the int at its default.
         */
        private int tenderId;
        private String borrowName;
        private String tenderMoney;
        private String tenderTime;

        public int getTenderId() {
            return tenderId;
        }

        public String getBorrowName() {
            return borrowName;
        }

        public String getTenderMoney() {
            return tenderMoney;
        }

        public String getTenderTime() {
            return tenderTime;
        }
    }
}
