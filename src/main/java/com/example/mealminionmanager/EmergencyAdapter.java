package com.example.mealminionmanager;

/**
 * Named by AccountFragment for its emergency contacts list, which nothing fills yet.
 */
public class EmergencyAdapter {
}
