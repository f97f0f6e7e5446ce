package com.example.mealminionmanager;

/**
 * One restaurant branch from the "branches" list: SpinnerData's branch_id and branch_name.
 */
public class branches extends SpinnerData {
}
