package com.example.mealminionmanager;

/**
 * The same best-selling item as DayBestSelling.
 */
public class MonthBestSeling extends DayBestSelling {
}
