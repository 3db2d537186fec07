/*
 * Plain holder for one purchasable row; position is a 1-based index kept as text.
 */
package com.solmelia.grils.chuangsi.brivovia;

final class BuyItem {
    String name;
    String title;
    String description;
    String imageUrl;
    String id;
    String position;
}
