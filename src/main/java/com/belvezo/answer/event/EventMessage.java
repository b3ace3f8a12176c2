package com.belvezo.answer.event;

import android.os.Bundle;

/**
 * An EventBus event: what happened (data) and its details.
 */
public class EventMessage {
    public String data;
    public Bundle bundle;

    public EventMessage(String data) {
        this.data = data;
    }

    public EventMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
