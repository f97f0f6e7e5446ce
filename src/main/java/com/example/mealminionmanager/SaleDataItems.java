package com.example.mealminionmanager;

/**
 * The same best-selling item as DayBestSelling.
 */
public class SaleDataItems extends DayBestSelling {
}
