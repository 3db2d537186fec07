/*
 * Empty interface declaring no methods or constants.
 */
package com.solmelia.grils.chuangsi.brivovia.image;

public interface PlainImageCallback {
}
