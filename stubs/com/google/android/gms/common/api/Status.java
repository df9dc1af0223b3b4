// Stand-in for Play services' Status: a result code and its message.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public class Status {
    private final String statusMessage;

    /** Only the message is kept: nothing here reads the code, resolution or connection result. */
    public Status(int statusCode, String statusMessage, PendingIntent resolution, Object connectionResult) {
        this.statusMessage = statusMessage;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
