// Writes ARGB pixels as an RGBA PNG; CLDC has no java.util.zip, so the zlib stream uses stored blocks.
import java.io.ByteArrayOutputStream;

public class PngEncoder {

	public static byte[] encode(int width, int height, int[] argb) {
		// scanlines: filter byte 0, then R G B A per pixel
		byte[] raw = new byte[height * (1 + 4 * width)];
		int p = 0;
		for (int y = 0; y < height; y++) {
			raw[p++] = 0;
			for (int x = 0; x < width; x++) {
				int c = argb[y * width + x];
				raw[p++] = (byte) (c >> 16);
				raw[p++] = (byte) (c >> 8);
				raw[p++] = (byte) c;
				// Alpha moves from the top byte of ARGB to the last byte of RGBA.
				raw[p++] = (byte) (c >>> 24);
			}
		}
		// zlib: header, stored deflate blocks of at most 65535 bytes, Adler-32
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		// 0x78 0x01 is deflate with a 32K window; 0x7801 is 31 * 991, as the header check
		// requires.
		z.write(0x78);
		z.write(0x01);
		int off = 0;
		// do-while writes one empty final block when raw is empty, so the stream stays complete.
		do {
			int len = Math.min(65535, raw.length - off);
			// The final-block bit is set only on the last block; the zero type bits mean stored.
			z.write(off + len == raw.length ? 1 : 0);
			// LEN little-endian, then its complement NLEN; write keeps only the low 8 bits of each
			// value.
			z.write(len);
			z.write(len >> 8);
			z.write(~len);
			z.write(~len >> 8);
			z.write(raw, off, len);
			off += len;
		} while (off < raw.length);
		int a = 1, b = 0;
		for (int i = 0; i < raw.length; i++) {
			// Adler-32 over the uncompressed bytes; 65521 is the largest prime below 65536.
			a = (a + (raw[i] & 0xff)) % 65521;
			b = (b + a) % 65521;
		}
		// Big-endian, b in the high half.
		writeInt(z, b << 16 | a);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] signature = { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10 };
		out.write(signature, 0, 8);
		ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
		writeInt(ihdr, width);
		writeInt(ihdr, height);
		ihdr.write(8); // bit depth
		ihdr.write(6); // colour type RGBA
		ihdr.write(0); // compression
		ihdr.write(0); // filter
		ihdr.write(0); // no interlace
		chunk(out, "IHDR", ihdr.toByteArray());
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	// length, type, data, CRC-32 of type and data
	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] t = type.getBytes();
		writeInt(out, data.length);
		out.write(t, 0, 4);
		out.write(data, 0, data.length);
		// CRC starts at all ones, runs over the type and then the data, and is inverted at the
		// end.
		writeInt(out, ~crc(crc(0xffffffff, t), data));
	}

	private static int crc(int c, byte[] buf) {
		for (int i = 0; i < buf.length; i++) {
			c ^= buf[i] & 0xff;
			// Reflected polynomial; -(c & 1) is all ones only when the low bit is set, so the XOR
			// applies only then.
			for (int k = 0; k < 8; k++)
				c = (c >>> 1) ^ (0xedb88320 & -(c & 1));
		}
		return c;
	}

	private static void writeInt(ByteArrayOutputStream out, int v) {
		out.write(v >>> 24);
		out.write(v >>> 16);
		out.write(v >>> 8);
		out.write(v);
	}
}
