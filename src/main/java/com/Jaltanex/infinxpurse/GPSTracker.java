package com.Jaltanex.infinxpurse;

/**
 * complaint_activity only declares a field of this type; nothing calls it.
 */
public class GPSTracker {
}
