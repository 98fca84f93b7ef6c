/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.welrovel.blueOcean;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.welrovel.blueOcean.permission.JPUSH_MESSAGE";
    }
}
