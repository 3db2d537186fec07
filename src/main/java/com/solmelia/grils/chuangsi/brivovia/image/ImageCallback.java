/*
 * Declares no methods; ImageHandler keeps a field of this type.
 */
package com.solmelia.grils.chuangsi.brivovia.image;

public interface ImageCallback {
}
