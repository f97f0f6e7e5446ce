package com.example.mealminionmanager;

/**
 * A socket reply's common fields, the same as BaseModel's.
 */
public class SpinnerResponse extends BaseModel {
}
