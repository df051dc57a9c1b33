/*
 * Holds one hotspot client by MAC and display name. It is built from an Ocp.ClientInfo via copy()
 * and passed between screens as a Parcelable. The Parcel constructor reads mac then clientName,
 * the same order writeToParcel writes them. selected is page state that is not parcelled, so a
 * client read back from a Parcel starts unselected.
 */
package com.ralrerix.chargingpile.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralrerix.chargingpile.ocp.Ocp;

import java.util.Objects;

/**
 * 热点(SAP)客户端: a phone seen on, or authorised for, the pile's own hotspot. Matched by MAC.
 */
public class SAPClient implements Parcelable {

    private String mac;
    private String clientName;
    private boolean selected;

    public SAPClient() {
    }

    protected SAPClient(Parcel in) {
        mac = in.readString();
        clientName = in.readString();
    }

    /**
     * Takes only the MAC and the name; selected starts false.
     */
    public static SAPClient copy(Ocp.ClientInfo info) {
        SAPClient client = new SAPClient();
        client.mac = info.getMac();
        client.clientName = info.getClientName();
        return client;
    }

    public String getMac() {
        return mac;
    }

    public String getClientName() {
        return clientName;
    }

    /**
     * Renaming keeps the client equal to its old self, since equality uses the MAC only.
     */
    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals treats two null MACs as equal, so clients without a MAC match each
        // other. The comparison is exact text, so the same MAC written in different letter case
        // does not match.
        return o instanceof SAPClient && TextUtils.equals(((SAPClient) o).mac, mac);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mac);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeString(clientName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SAPClient> CREATOR = new Creator<SAPClient>() {
        @Override
        public SAPClient createFromParcel(Parcel in) {
            return new SAPClient(in);
        }

        @Override
        public SAPClient[] newArray(int size) {
            return new SAPClient[size];
        }
    };
}
