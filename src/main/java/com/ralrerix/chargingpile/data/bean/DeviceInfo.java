/*
 * Charging-pile entry that Gson reads from the server and that screens pass to each other as a
 * Parcelable. Six server fields travel in both forms; the four page-state fields stay on the
 * instance they were set on. Equality and hash use id alone, so the same pile with a new status or
 * new page state counts as the same entry, and every add tile (id -1) equals every other add tile.
 */
package com.ralrerix.chargingpile.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.clj.fastble.data.BleDevice;

import java.util.Objects;

/**
 * 充电桩 (items of device/mydevice). image 1-4 picks the picture, status 1 充电中 / 3 故障 /
 * else 待机, online 1 means reachable over the socket. id -1 is the "add device" tile.
 * scan, ble, loading and checked are page state: transient, so Gson and the Parcel leave them out.
 */
public class DeviceInfo implements Parcelable {

    /**
     * 0 when built with the no-arg constructor and never filled; set to -1 only by
     * generateAddDevice.
     */
    private int id;
    private String name;
    private String number;
    private int image;
    private int status;
    private int online;

    /**
     * Because this is not parcelled, a DeviceInfo read back from a Parcel has scan null and all
     * three flags false.
     */
    private transient BleDevice scan;
    private transient boolean ble;
    private transient boolean loading;
    private transient boolean checked;

    public DeviceInfo() {
    }

    protected DeviceInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        number = in.readString();
        image = in.readInt();
        status = in.readInt();
        online = in.readInt();
    }

    /**
     * Only id is set; name and number stay null and the int fields stay 0.
     */
    public static DeviceInfo generateAddDevice() {
        DeviceInfo info = new DeviceInfo();
        info.id = -1;
        return info;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getImage() {
        return image;
    }

    public int getStatus() {
        return status;
    }

    public int getOnline() {
        return online;
    }

    public BleDevice getScan() {
        return scan;
    }

    public void setScan(BleDevice scan) {
        this.scan = scan;
    }

    public boolean isBle() {
        return ble;
    }

    public void setBle(boolean ble) {
        this.ble = ble;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceInfo && ((DeviceInfo) o).id == id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: id, name, number, image, status, online. The Parcel
        // constructor reads back in exactly this order, and any mismatch would shift every later
        // field.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(number);
        dest.writeInt(image);
        dest.writeInt(status);
        dest.writeInt(online);
    }

    @Override
    public int describeContents() {
        // 0: none of the written fields is a file descriptor.
        return 0;
    }

    /**
     * The platform looks this static field up by name to rebuild the object from a Parcel.
     */
    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };
}
