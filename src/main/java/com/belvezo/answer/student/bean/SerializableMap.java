/*
 * Wraps a Map so it can travel in a Bundle as Serializable; every value in the map must also be
 * serializable, or writing it fails.
 */
package com.belvezo.answer.student.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 用于在Bundle中传递Map
 */
public class SerializableMap implements Serializable {

    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
