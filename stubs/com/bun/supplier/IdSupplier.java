/*
 * Stand-in for the MSA device-identifier SDK's id holder (see MdidSdkHelper). Not packaged.
 */
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
