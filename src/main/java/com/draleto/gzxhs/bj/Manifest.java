/*
 * Keeps permission name strings as constants in a nested class, so code can refer to them without
 * repeating literals.
 */
package com.draleto.gzxhs.bj;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        public static final String BAIDU_LOCATION_SERVICE="android.permission.BAIDU_LOCATION_SERVICE";
        public static final String JPUSH_MESSAGE=".permission.JPUSH_MESSAGE";
    }
}
