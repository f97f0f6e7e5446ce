/*
 * A plain holder of five strings with getters and setters; nothing here checks that start comes
 * before end or that the dates and times are set together.
 */
package com.example.mealminionmanager;

/**
 * The period the screens ask for: a custom date and time range, or a preset filter tab.
 */
public class CalenderClass {
    /**
     * All five are kept as text exactly as given, with no parsing, and an unset field stays null.
     */
    private String startDate, enddate, startTime, endTime, filter_id;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFilter_id() {
        return filter_id;
    }

    public void setFilter_id(String filter_id) {
        this.filter_id = filter_id;
    }
}
