/*
 * Plain data holder with no behaviour: every level field stays a string, and unlocked is false
 * until set.
 */
package com.solmelia.grils.chuangsi.brivovia;

/**
 * One level row of mote/moteinfo. unlocked is true for every level up to the first unfinished one.
 */
final class GameItem
{
	String id;
	String guankaId;
	String guankaName;
	String pic;
	String nowQinmidu;
	String needQinmidu;
	String yaoshi;
	String type;
	String video;
	String leixing;
	String nandu;
	boolean unlocked;
}
