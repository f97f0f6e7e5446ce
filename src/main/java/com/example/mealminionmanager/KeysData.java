/*
 * Declares an empty class with no fields or methods.
 */
package com.example.mealminionmanager;

public class KeysData {
}
