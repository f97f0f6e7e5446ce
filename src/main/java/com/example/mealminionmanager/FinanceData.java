package com.example.mealminionmanager;

/**
 * One "finance_total" card of a dashboard section: the same fields as MonthSalesData.
 */
public class FinanceData extends MonthSalesData {
}
