/*
 * Declares a public class with no fields or methods.
 */
package com.example.mealminionmanager;

public class branches_data {
}
