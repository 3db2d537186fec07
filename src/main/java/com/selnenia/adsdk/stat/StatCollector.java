/*
 * Counts stat keys in memory and appends them once a second to a private file, then hands that
 * file to StatFlushTask for upload. The file starts with a 4-byte int holding the end offset of
 * the data, followed by blocks of [int length][UTF key, int count pairs]. When the device is
 * online and the flush interval has passed, the thread renames the file to the backup name, closes
 * its writer, sets flushing and starts a StatFlushTask, which clears flushing when it finishes.
 */
package com.selnenia.adsdk.stat;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.selnenia.adsdk.download.PrefsNames;
import com.selnenia.adsdk.net.NetworkStatus;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class StatCollector extends Thread {
	private static StatCollector instance;
	/**
	 * A static guard so the loop in run starts only once per process.
	 */
	private static boolean running = false;
	private RandomAccessFile writer;
	private File statFile;
	/**
	 * Read and deleted by StatFlushTask.
	 */
	File backupFile;
	private ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	private DataOutputStream bufferWriter = new DataOutputStream(buffer);

	/**
	 * Maps String stat keys to Integer occurrence counts. Entries are removed as they are written
	 * to disk.
	 */
	private ConcurrentHashMap counts = new ConcurrentHashMap();
	
	/**
	 * Set by StatFlushTask. A value of 0 means no flush yet, so the first flush is not delayed.
	 */
	long lastFlushTime;
	
	boolean flushing;
	
	Context context;
	
    /**
     * Minimum time between flushes. It is read once from "setting_state_time" and defaults to
     * 1000.
     */
    private int intervalMs;

	public static synchronized StatCollector getInstance(Context context) {
		if (instance == null) {
			instance = new StatCollector(context);
		}
		return instance;
	}

	private StatCollector(Context context) {
		this.context = context;
		statFile = new File(context.getFilesDir(), ".stat5");
		backupFile = new File(context.getFilesDir(), ".stat5.sdi");
		SharedPreferences prefs = this.context.getSharedPreferences(PrefsNames.PREFS_NAME, Context.MODE_PRIVATE);
        intervalMs = prefs.getInt("setting_state_time", 1000);
		// The background loop starts as soon as the first getInstance call builds the singleton.
		start();
	}

	// Reads one length-prefixed block; returns null when the length is invalid.
	static byte[] readBlock(DataInputStream reader) throws IOException {
		int len = reader.readInt();
		// A stored length of -1 or over 1 MiB is treated as invalid and returns null.
		if (len != -1 && len <= 1048576) {
			byte[] contents = new byte[len];
			int length = contents.length;
			int readLen = 0;
			do {
				// If the stream ends early, the array is returned with its unread tail left as
				// zeros.
				int read = reader.read(contents, readLen, length - readLen);
				if (read == -1) {
					return contents;
				}
				readLen += read;
			} while (readLen != length);
			return contents;
		}
		return null;
	}

	/**
	 * The EOFException at the end of a block's data becomes null, which tells callers the key list
	 * is finished.
	 */
	static String readKey(DataInputStream reader) throws IOException {
		try {
			return reader.readUTF();
		} catch (EOFException e) {
			return null;
		}
	}

	/**
	 * A new key starts at 1, and other keys are incremented. For example, "open" added three times
	 * gives 3. Keys containing a download marker stay at 1 however often they are added.
	 */
	public final void addStat(String stat) {
		Log.d("AD_SDK", "addStat=11=" + stat);
		Integer value = (Integer) counts.get(stat);
		Log.d("AD_SDK", "addStat==" + stat);
		if (value == null) {
			counts.put(stat, 1);
		}else if(stat.contains("downloadstart")||stat.contains("downloadsuccess") 
		        || stat.contains("slientdownloadstart")||stat.contains("slientdownloadsuccess")) {
		}else {
			counts.replace(stat, ++value);
		}
	}

	@Override
	public final void run() {
		if (running)
			return;
		running = true;

		while (true) {
			try {
				// Ticks every second no matter what intervalMs is; intervalMs only gates the
				// upload.
				sleep(1000);
			} catch (InterruptedException e) {
			}

			if (counts.size() > 0) {
				try {
					if (writer == null) {
						writer = new RandomAccessFile(statFile, "rw");
					}

					// Offset 4 is the first byte after the header. It is used for a new or empty
					// file.
					int pos = 4;
					long fileLength = writer.length();

					// move to the stored end of the data
					if (fileLength > 4) {
						// Reads the stored end offset so the new block is appended after the last
						// complete write.
						writer.seek(0);
						pos = writer.readInt();
					}
					if (pos > 4) {
						writer.seek(pos);
					} else {
						writer.seek(4);
					}

					// The buffer is shared across ticks, so it is cleared before each block.
					buffer.reset();
					String key;
					int value;
					// The loop's update clause writes each value after its key, giving UTF key,
					// int count pairs. Removing each key while reading it means counts added
					// during the write start again in the map.
					for (Iterator it = counts.keySet().iterator(); it.hasNext(); bufferWriter
							.writeInt(value)) {
						key = (String) it.next();
						value = (Integer) counts.remove(key);
						bufferWriter.writeUTF(key);
					}
					bufferWriter.flush();
					byte[] contents = buffer.toByteArray();
					// The length prefix is written first so readBlock can size the block.
					writer.writeInt(contents.length);
					writer.write(buffer.toByteArray());

					// write pos
					writer.seek(0);
					// The new end is the old end, plus 4 for the prefix, plus the block size. For
					// example, a 20-byte first block at 4 gives a header of 28.
					writer.writeInt(pos + 4 + contents.length);
					// The data is synced to disk before the next tick, so a crash after this point
					// keeps the block.
					writer.getFD().sync();

				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (!flushing && NetworkStatus.isOnline(context)) {
				if ((lastFlushTime == 0 || lastFlushTime + intervalMs < System
						.currentTimeMillis()) && statFile.length() > 0) {
					// The file is only renamed when no backup is waiting. If one remains, that
					// backup is sent again and the live file keeps growing.
					if (!backupFile.exists()) {
						File oldFile = new File(statFile.getAbsolutePath());
						File newfile = new File(backupFile.getAbsolutePath());
						if (oldFile.exists()) {
							oldFile.renameTo(newfile);
						}
						// Closing and nulling the writer makes the next tick open a fresh statFile
						// after the rename.
						if (writer != null) {
							try {
								writer.close();
								writer = null;
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}

					// flushing is set before the thread starts, so the next tick cannot launch a
					// second flush.
					flushing = true;
					new Thread(new StatFlushTask(this)).start();
				}
			}
		}
	}
}
