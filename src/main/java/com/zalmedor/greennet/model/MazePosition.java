package com.zalmedor.greennet.model;

/**
 * Immutable pairing of an Address with the outcome status of a lookup.
 */
public class MazePosition {
    public enum MazePositionStatus {ALL_BLOCKED, ERROR, SUCCESS}

    public final Address address;
    public final MazePositionStatus status;

    public MazePosition(Address address, MazePositionStatus status) {
        this.address = address;
        this.status = status;
    }
}
