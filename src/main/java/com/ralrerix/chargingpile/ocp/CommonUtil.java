/*
 * Holds process-wide session state for talking to a charging pile over Bluetooth and over a server
 * socket: auth tokens and keys, encryption tokens, a request counter and the last selected device,
 * all in one lazily created singleton. Outgoing payloads pass through encryptBleData or
 * encryptSocketData, which encrypt only when the matching encryption token is non-empty and then
 * append the trailing byte 23. removeEndByte strips that byte again from incoming data. The GATT
 * callback resets the Bluetooth fields to empty strings when a connection fails or drops.
 */
package com.ralrerix.chargingpile.ocp;

import android.text.TextUtils;

import com.ralrerix.chargingpile.data.bean.DeviceInfo;
import org.xxtea.XXTEA;

public class CommonUtil {
    private static   CommonUtil INST;
    private String bleAuthToken = "";       /**蓝牙权限 token*/
    private String socketAuthToken = "";    /**服务器权限 token*/
    private String bleAuthKey = "";         /**蓝牙权限 key*/
    private String socketAuthKey = "";      /**服务器权限 key*/

    private String bleScmToken = "";        /**蓝牙 加密 token*/
    private String socketScmToken = "";     /**服务器 加密 token*/

    /**
     * Starts at 1, and only setReqCount changes it here.
     */
    private int reqCount = 1;
    private DeviceInfo lastDevice;

    /**
     * Double-checked creation under a class lock, so the first caller creates the instance and
     * every later caller gets the same one.
     */
    public static CommonUtil getInstance() {
        if (INST == null) {
            synchronized (CommonUtil.class) {
                if (INST == null) INST = new CommonUtil();
            }
        }
        return INST;
    }

    public void setReqCount(int reqCount) {
        this.reqCount = reqCount;
    }

    public int getReqCount() {
        return reqCount;
    }

    public String getBleAuthToken() {
        return bleAuthToken;
    }

    public void setBleAuthToken(String bleAuthToken) {
        this.bleAuthToken = bleAuthToken;
    }

    public String getSocketAuthToken() {
        return socketAuthToken;
    }

    public void setSocketAuthToken(String socketAuthToken) {
        this.socketAuthToken = socketAuthToken;
    }

    public String getBleAuthKey() {
        return bleAuthKey;
    }

    public void setBleAuthKey(String bleAuthKey) {
        this.bleAuthKey = bleAuthKey;
    }

    public String getSocketAuthKey() {
        return socketAuthKey;
    }

    public void setSocketAuthKey(String socketAuthKey) {
        this.socketAuthKey = socketAuthKey;
    }

    public String getBleScmToken() {
        return bleScmToken;
    }

    public void setBleScmToken(String bleScmToken) {
        this.bleScmToken = bleScmToken;
    }

    public String getSocketScmToken() {
        return socketScmToken;
    }

    public void setSocketScmToken(String socketScmToken) {
        this.socketScmToken = socketScmToken;
    }

    public DeviceInfo getLastDevice() {
        return lastDevice;
    }

    public void setLastDevice(DeviceInfo lastDevice) {
        this.lastDevice = lastDevice;
    }

    /**
     * 有蓝牙加密 token 时加密数据，并追加尾字
     *
     */
    public byte[] encryptBleData(byte[] data) {
        byte[] temp;
        if (!TextUtils.isEmpty(bleScmToken)) {
            // With a token set, the payload becomes the marker "!!!" followed by the XXTEA
            // ciphertext as Base64 text, turned into bytes with the platform default charset; the
            // trailing byte is added after that, so it is never encrypted.
            String newData =  "!!!" + XXTEA.encryptToBase64String(data, bleScmToken);
            temp = newData.getBytes();
        } else {
            temp = data;
        }
        return addEndByte(temp);
    }

    /**
     * 有服务器加密 token 时加密数据，并追加尾字
     *
     */
    public byte[] encryptSocketData(byte[] data) {
        byte[] temp;
        if (!TextUtils.isEmpty(socketScmToken)) {
            String newData =  "!!!" + XXTEA.encryptToBase64String(data, socketScmToken);
            temp = newData.getBytes();
        } else {
            temp = data;
        }
        return addEndByte(temp);
    }

    /**
     * 在末尾追加尾字 23
     */
    public static byte[] addEndByte(byte[] bytes) {
        byte[] newByte = new byte[bytes.length + 1];

        // Copies every input byte and writes 23 into the extra last slot, so {1,2} becomes
        // {1,2,23} and an empty input becomes {23}.
        for (int i = 0; i < bytes.length + 1; i++) {
            if (i == bytes.length) {
                newByte[i] = 23;
            } else{
                newByte[i] = bytes[i];
            }
        }
        return newByte;
    }

    /**
     * 去掉末尾的尾字
     */
    public static byte[] removeEndByte(byte[] bytes) {
        // Drops the last byte whatever its value, so {1,2,23} becomes {1,2}; on an empty array
        // this allocation throws NegativeArraySizeException.
        byte[] newByte = new byte[bytes.length - 1];

        for (int i = 0; i < bytes.length; i++) {
            if (i != bytes.length - 1) {
                newByte[i] = bytes[i];
            }
        }
        return newByte;
    }

    /**
     * byte 数组合并
     */
    public static byte[] byteMerger(byte[] bt1, byte[] bt2){
        // The result is bt1 followed by bt2, so {1} and {2,3} give {1,2,3}.
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }
}
