// Stand-in for Play services' measurement service: it holds the measurement app, or null.
package com.google.android.gms.measurement.internal;

import measurement.MeasurementApp;

public class AppMeasurementDynamiteService {
    public MeasurementApp a;
}
