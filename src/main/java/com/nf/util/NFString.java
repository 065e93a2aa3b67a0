/*
 * True for a null or zero-length string; text of only whitespace counts as not empty.
 */
package com.nf.util;

public class NFString {
    public static boolean IsNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
