/*
 * Uploads the contents of StatCollector's backup file. Counts are summed per key across every
 * block, each key is sent through SdkApi.uploadAccessLogs, and then the backup is deleted. A key
 * whose upload fails or is not answered with 200 is re-added to the collector through addStat. The
 * finally block always clears collector.flushing so the collector can start another flush.
 */
package com.selnenia.adsdk.stat;

import com.selnenia.adsdk.request.SdkApi;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class StatFlushTask implements Runnable {
	final StatCollector collector;

	StatFlushTask(StatCollector collector) {
		this.collector = collector;
	}

	@Override
	public final void run() {
		DataInputStream reader = null;
		try {
			reader = new DataInputStream(new FileInputStream(
					collector.backupFile));
			// Header minus the 4-byte header gives the bytes of block data. For example, a header
			// of 28 gives 24.
			int fileLength = reader.readInt() - 4;

			// When there is no data, the file is discarded and the flush counts as done.
			if (fileLength <= 0) {
				collector.backupFile.delete();
				collector.lastFlushTime = System.currentTimeMillis();
				return;
			}

			HashMap statMap = new HashMap();
			while (fileLength > 0) {
				// A null block means an invalid length, and it ends the read.
				byte[] contents = StatCollector.readBlock(reader);
				if (contents == null) {
					break;
				}
				DataInputStream readContens = new DataInputStream(
						new ByteArrayInputStream(contents, 0, contents.length));

				// Keys are read until readKey returns null at the end of this block's stream.
				for (String key = StatCollector.readKey(readContens); key != null; key = StatCollector
						.readKey(readContens)) {
					int value = readContens.readInt();
					Integer v = (Integer) statMap.get(key);
					// Uses the same merge rule as addStat: download-marker keys keep their first
					// count, and others are summed.
					if (v == null) {
						statMap.put(key, value);
					}else if(key.contains("downloadstart")||key.contains("downloadsuccess")
					        || key.contains("slientdownloadstart")||key.contains("slientdownloadsuccess")) {
					}else {
						statMap.put(key, v + value);
					}
				}
				// Subtracts the block and its 4-byte prefix. Continuing the example, 24 - (20 + 4)
				// = 0 ends the loop.
				fileLength -= contents.length + 4;
			}

			if (statMap.size() > 0) {
				SdkApi api = new SdkApi();
				StatusMode status = null;
				for (Iterator it = statMap.entrySet().iterator(); it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();
					status = SdkApi.uploadAccessLogs(collector.context, (String) entry.getKey(),
                            (Integer) entry.getValue());
					// A null status or any code other than 200 puts the key back in memory so it
					// is written out and sent again later.
					if (status == null || status.getCode() != 200) {
						collector.addStat((String) entry.getKey());
					}else {
						// lastFlushTime is advanced only by successful uploads, so if every upload
						// fails the interval check still uses the older time.
						collector.lastFlushTime = System.currentTimeMillis();
					}
					
				}
				// The backup is deleted even after failures, because failed keys now live in the
				// collector's counts.
				collector.backupFile.delete();
			} else {
				collector.backupFile.delete();
                collector.lastFlushTime = System.currentTimeMillis();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			collector.flushing = false;
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
