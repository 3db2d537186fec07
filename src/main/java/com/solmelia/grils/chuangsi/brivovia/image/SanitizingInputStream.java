package com.solmelia.grils.chuangsi.brivovia.image;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读入数据后检查缓冲区：在每个逗号之后，若某字节在 1~48 之间且其后一字节为 0，则将该字节清零.
 */
public final class SanitizingInputStream extends FilterInputStream {

	/**
	 * The constructor is protected and the class is final, so only code in this package can wrap a
	 * stream.
	 */
	protected SanitizingInputStream(final InputStream in) {
		super(in);
	}

	/** {@inheritDoc} */
	@Override
	public int read(final byte[] buff, final int offset, final int length)
			throws IOException {
		int r = super.read(buff, offset, length);
		// 只遍历本次读入的部分，从其下标 6 开始；读到流末尾时 r 为 -1，不遍历
		for (int index = offset + 6; index < offset + r - 4; ++index) {
			// 逗号 ',' 的 ASCII 码是 0x2C 即 44
			if (buff[index] == 44) {
				// 逗号后第一个字节在 1~0x30 之间且下一字节为 0 时，将其清零
				if (buff[index + 2] == 0 && (buff[index + 1] >= 0x01)
						&& (buff[index + 1] <= 0x30)) {
					buff[index + 1] = 0;
				}
				// 逗号后第三个字节同上
				if (buff[index + 4] == 0 && (buff[index + 3] >= 0x01)
						&& (buff[index + 3] <= 0x30)) {
					buff[index + 3] = 0;
				}
			}
		}

		// The count comes from the wrapped read and is returned unchanged. Example: ',' 0x05 0x00
		// becomes ',' 0x00 0x00, while 0x31 or a nonzero next byte is left alone.
		return r;
	}
}
