/*
 * Orders files by modified time, oldest first, so FileImageCache cleanup deletes the least
 * recently read or written files first.
 */
package com.solmelia.grils.chuangsi.brivovia.image;

import java.io.File;
import java.util.Comparator;

 final class LastModifiedComparator implements Comparator {
		

		public int compare(Object f1, Object f2) {
			if (((File) f1).lastModified() > ((File) f2).lastModified()) {
				return 1;
			} else if (((File) f1).lastModified() == ((File) f2).lastModified()) {
				return 0;
			} else {
				return -1;
			}
		}
	}
