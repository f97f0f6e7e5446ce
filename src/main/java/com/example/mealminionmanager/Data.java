package com.example.mealminionmanager;

/**
 * One entry of a branch's "branch_data" list; nothing reads its members.
 */
public class Data {
}
