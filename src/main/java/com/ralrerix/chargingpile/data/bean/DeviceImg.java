/*
 * One selectable device picture: an immutable icon type and drawable resource, plus a mutable
 * selected flag. Equality and hash use type only, so two options with the same type are treated as
 * one in set or list lookups, whatever their picture or selection.
 */
package com.ralrerix.chargingpile.data.bean;

import java.util.Objects;

/**
 * 设备图片选项: type 1-4 is the icon code sent to the server, resId the picture shown.
 */
public class DeviceImg {

    private final int type;
    private final int resId;
    /**
     * The only mutable field. It is not part of equals, so toggling it does not change lookups.
     */
    private boolean selected;

    public DeviceImg(int type, int resId, boolean selected) {
        this.type = type;
        this.resId = resId;
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public int getResId() {
        return resId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceImg && ((DeviceImg) o).type == type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type);
    }
}
