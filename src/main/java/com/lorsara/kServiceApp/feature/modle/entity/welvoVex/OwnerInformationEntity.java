/*
 * Holds the house and owner ids with the owner's name, phone1 and room name, all read-only through
 * getters.
 */
package com.lorsara.kServiceApp.feature.modle.entity.welvoVex;

/**
 * The owner of a house (GET the owner information of a house).
 */
public class OwnerInformationEntity {
    private int houseId;
    private int ownerId;
    private String ownerName;
    private String phone1;
    private String roomName;

    public int getHouseId() {
        return houseId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getRoomName() {
        return roomName;
    }
}
