/*
 * Holds one shared, non-final default limit of 6 that any code may read or change.
 */
package com.solmelia.grils.chuangsi.brivovia.image;

public final class Limits {

    public static int defaultLimit = 6;
}
