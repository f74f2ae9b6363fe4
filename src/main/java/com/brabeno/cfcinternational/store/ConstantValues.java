/*
 * Holds one shared API base address as a compile-time constant.
 */
package com.brabeno.cfcinternational.store;

public class ConstantValues {
    public static final String URL="http://shop.example/api/";
}
