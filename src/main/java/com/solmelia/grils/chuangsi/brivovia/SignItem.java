/*
 * One calendar day's title and picture URL, filled from the sign list reply.
 */
package com.solmelia.grils.chuangsi.brivovia;

final class SignItem
{
	String title;
	String picUrl;
}
