/*
 * Holds one room search hit and builds its display line from roomName and ownerName.
 */
package com.lorsara.kServiceApp.feature.modle.entity.welvoVex;

/**
 * A house found by the room search (GET /maapi/pbf/houseownerviews).
 */
public class SearchRoomNumberEntity {
    private int houseId;
    private int buildingId;
    private String roomName;
    private String ownerName;

    public int getHouseId() {
        return houseId;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public String getRoomName() {
        return roomName;
    }

    /**
     * The line shown in the search results: the room name, followed by the owner's name when
     * there is one.
     */
    public String showContent() {
        // Null and empty owner names both give the room alone. For example, room 101 with owner X
        // gives "101  X", joined by two spaces.
        if (ownerName == null || ownerName.length() == 0) {
            return roomName;
        }
        return roomName + "  " + ownerName;
    }
}
