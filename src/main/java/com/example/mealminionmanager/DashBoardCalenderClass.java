package com.example.mealminionmanager;

/**
 * The dashboard's name for the same period as CalenderClass.
 */
public class DashBoardCalenderClass extends CalenderClass {
}
