/*
 * One cache row: label text and an icon reference passed to ClearcacheActivity.loadImage.
 */
package com.solmelia.grils.chuangsi.brivovia;

final class ClearcacheItem {
    String text;
    String icon;
}
