/*
 * Gson target for a page of fund records. logs stays null when the JSON has no logs key, and each
 * LogItem keeps its values as strings.
 */
package com.cyrinor.fyhs.model;

import java.util.List;

/**
 * One page of the user's fund records (资金明细).
 */
public class MoneyRecordDetail {

    private List<LogItem> logs;

    public List<LogItem> getLogs() {
        return logs;
    }

    public static class LogItem {
        /** 类型名称, e.g. 充值 */
        private String typeName;
        private String money;
        private String time;

        public String getTypeName() {
            return typeName;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }
    }
}
