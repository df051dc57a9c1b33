/*
 * Immutable group of one day's charging records for a history list: an id, the date text and the
 * list of RecordInfo entries. Equality and hash use the id only, so two groups with the same id
 * are equal even when their date or records differ.
 */
package com.ralrerix.chargingpile.data.bean;

import java.util.List;
import java.util.Objects;

/**
 * 历史记录: one day (date) of charging records, built from the stored orders.
 */
public class DeviceRecord {

    private final int id;
    private final String date;
    private final List<RecordInfo> infoList;

    public DeviceRecord(int id, String date, List<RecordInfo> infoList) {
        this.id = id;
        this.date = date;
        // The list is stored as passed, not copied, so later changes by the caller show through
        // the getter.
        this.infoList = infoList;
    }

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public List<RecordInfo> getInfoList() {
        return infoList;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceRecord && ((DeviceRecord) o).id == id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * 一次充电: time as shown (e.g. "08:00-09:30"), kwh the energy charged.
     */
    public static class RecordInfo {
        /**
         * Both values are preformatted text; nothing here parses or checks them.
         */
        private final String time;
        private final String kwh;

        public RecordInfo(String time, String kwh) {
            this.time = time;
            this.kwh = kwh;
        }

        public String getTime() {
            return time;
        }

        public String getKwh() {
            return kwh;
        }
    }
}
