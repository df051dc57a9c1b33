/*
 * Stand-in for ViseBle's BluetoothGattChannel (the library is not served by any registry): a
 * characteristic (or descriptor) of a connected device, bound for one use.
 */
package com.vise.baseble.core;

import android.bluetooth.BluetoothGatt;

import com.vise.baseble.common.PropertyType;

import java.util.UUID;

/**
 * Keeps only the given UUIDs and never looks them up on the BluetoothGatt, so a channel naming a
 * characteristic the device lacks is built without complaint; DeviceMirror matches channels by
 * their key, not by GATT objects.
 */
public class BluetoothGattChannel {
    private final BluetoothGatt bluetoothGatt;
    private final PropertyType propertyType;
    private final UUID serviceUUID;
    private final UUID characteristicUUID;
    private final UUID descriptorUUID;

    private BluetoothGattChannel(Builder builder) {
        this.bluetoothGatt = builder.bluetoothGatt;
        this.propertyType = builder.propertyType;
        this.serviceUUID = builder.serviceUUID;
        this.characteristicUUID = builder.characteristicUUID;
        this.descriptorUUID = builder.descriptorUUID;
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public PropertyType getPropertyType() {
        return propertyType;
    }

    public UUID getCharacteristicUUID() {
        return characteristicUUID;
    }

    /** Names the channel: its service, characteristic, descriptor and use. */
    public String getGattInfoKey() {
        return serviceUUID + "-" + characteristicUUID + "-" + descriptorUUID + "-" + propertyType;
    }

    public static class Builder {
        private BluetoothGatt bluetoothGatt;
        private PropertyType propertyType;
        private UUID serviceUUID;
        private UUID characteristicUUID;
        private UUID descriptorUUID;

        public Builder setBluetoothGatt(BluetoothGatt bluetoothGatt) {
            this.bluetoothGatt = bluetoothGatt;
            return this;
        }

        public Builder setPropertyType(PropertyType propertyType) {
            this.propertyType = propertyType;
            return this;
        }

        public Builder setServiceUUID(UUID serviceUUID) {
            this.serviceUUID = serviceUUID;
            return this;
        }

        public Builder setCharacteristicUUID(UUID characteristicUUID) {
            this.characteristicUUID = characteristicUUID;
            return this;
        }

        public Builder setDescriptorUUID(UUID descriptorUUID) {
            this.descriptorUUID = descriptorUUID;
            return this;
        }

        public BluetoothGattChannel builder() {
            return new BluetoothGattChannel(this);
        }
    }
}
