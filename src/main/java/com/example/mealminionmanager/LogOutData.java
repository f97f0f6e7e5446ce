package com.example.mealminionmanager;

/**
 * The user_logout reply; only its status is read.
 */
public class LogOutData extends BaseModel {
}
