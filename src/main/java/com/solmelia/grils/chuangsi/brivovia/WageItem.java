/*
 * One wage list entry, with every field kept as a string from the info array.
 */
package com.solmelia.grils.chuangsi.brivovia;

final class WageItem
{
	String id;
	String title;
	String description;
	String picUrl;
	String order;
	String status;
	String buyUrl;
}
