/*
 * Gson shape of one shared account's details: an Info with phone and name, and the list of
 * ShareDevice entries given to that account. ShareDevice also has setters and an add-tile factory
 * for use on the page. Its equality and hash use poilId only, so two share entries for the same
 * device are equal even when their ids differ.
 */
package com.ralrerix.chargingpile.data.bean;

import java.util.List;
import java.util.Objects;

/**
 * 分享账号详情 (GET shareDevice/editPerson): the account and the devices shared with it.
 */
public class ShareAccountInfo {

    private Info info;
    /**
     * Gson leaves this null when the reply has no device field.
     */
    private List<ShareDevice> device;

    public Info getInfo() {
        return info;
    }

    public List<ShareDevice> getDevice() {
        return device;
    }

    public static class Info {
        private String phone;
        private String name;

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * id is the share entry (sent back to delete it), poilId the shared device's id; poilId -1 is
     * the "add" tile.
     */
    public static class ShareDevice {
        private int id;
        private int poilId;
        private String card;
        private int icon;
        private String name;

        /**
         * The add tile has id 0 and every other field null or 0; only poilId -1 marks it.
         */
        public static ShareDevice generateAddDevice() {
            ShareDevice device = new ShareDevice();
            device.poilId = -1;
            return device;
        }

        public int getId() {
            return id;
        }

        public int getPoilId() {
            return poilId;
        }

        public void setPoilId(int poilId) {
            this.poilId = poilId;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object o) {
            // The share entry id is ignored here, so removing by equals drops the first entry for
            // that device.
            return o instanceof ShareDevice && ((ShareDevice) o).poilId == poilId;
        }

        @Override
        public int hashCode() {
            return Objects.hash(poilId);
        }
    }
}
