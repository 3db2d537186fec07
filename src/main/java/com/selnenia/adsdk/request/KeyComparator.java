/*
 * Orders keys by their string form, so 10 sorts before 9 because "10" < "9". A null on either side
 * counts as equal.
 */
package com.selnenia.adsdk.request;

import java.util.Comparator;

final class KeyComparator implements Comparator {
	
	KeyComparator(QueryParams params){}
	
	public final int compare(Object paramObject1, Object paramObject2) {
	    if ((paramObject1 == null) || (paramObject2 == null) ) {
	    	return 0;	
	    }
	    return String.valueOf(paramObject1).compareTo(String.valueOf(paramObject2));  
	}
}
