package com.example.mealminionmanager;

/**
 * The signed-in user as UserHelper keeps it; no screen reads any of its fields.
 */
public class User {
}
