package com.mirenor.librarys.baidulocation;

import lombok.Data;

/** A location result: where the device is, or locationState false when it could not be found. */
@Data
public class BDLocationBean {
    private boolean locationState;
    private double latitude;
    private double longitude;
}
