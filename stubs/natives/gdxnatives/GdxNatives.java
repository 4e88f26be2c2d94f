/*
 * Stand-in for libGDX 0.9.9's JNI library (libgdx), which is served for x86 and x86_64 only.
 * On Arm (Maven profile stub-natives) Robolectric instruments com.badlogic.gdx and these shadows
 * do in Java the work of the natives the app reaches: 4x4 matrix product, inverse and
 * projection; a PNG's size and format read from its header, with zeroed pixels (nothing is
 * drawn); direct buffers and copies into them. The library itself is not loaded.
 */
package gdxnatives;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.GdxNativesLoader;

public final class GdxNatives {

	@Implements(GdxNativesLoader.class)
	public static class NativesLoader {
		@Implementation
		protected static void load() {
		}
	}

	/** Matrices are column-major: value (row r, column c) is at index c * 4 + r. */
	@Implements(Matrix4.class)
	public static class Matrix4Natives {
		@Implementation
		protected static void mul(float[] a, float[] b) {
			float[] product = new float[16];
			for (int r = 0; r < 4; r++)
				for (int c = 0; c < 4; c++)
					for (int k = 0; k < 4; k++)
						product[c * 4 + r] += a[k * 4 + r] * b[c * 4 + k];
			System.arraycopy(product, 0, a, 0, 16);
		}

		/** Gauss-Jordan elimination with partial pivoting; false, and no change, if singular. */
		@Implementation
		protected static boolean inv(float[] m) {
			double[][] rows = new double[4][8];
			for (int r = 0; r < 4; r++) {
				for (int c = 0; c < 4; c++)
					rows[r][c] = m[c * 4 + r];
				rows[r][4 + r] = 1;
			}
			for (int col = 0; col < 4; col++) {
				int pivot = col;
				for (int r = col + 1; r < 4; r++)
					if (Math.abs(rows[r][col]) > Math.abs(rows[pivot][col])) pivot = r;
				if (rows[pivot][col] == 0) return false;
				double[] swap = rows[col];
				rows[col] = rows[pivot];
				rows[pivot] = swap;
				double scale = rows[col][col];
				for (int c = 0; c < 8; c++)
					rows[col][c] /= scale;
				for (int r = 0; r < 4; r++) {
					double factor = rows[r][col];
					if (r == col || factor == 0) continue;
					for (int c = 0; c < 8; c++)
						rows[r][c] -= factor * rows[col][c];
				}
			}
			for (int r = 0; r < 4; r++)
				for (int c = 0; c < 4; c++)
					m[c * 4 + r] = (float) rows[r][4 + c];
			return true;
		}

		/** Projects numVecs (x, y, z) vectors, stride floats apart, in place, dividing by w. */
		@Implementation
		protected static void prj(float[] m, float[] vecs, int offset, int numVecs, int stride) {
			for (int i = offset; i < offset + numVecs * stride; i += stride) {
				float x = vecs[i], y = vecs[i + 1], z = vecs[i + 2];
				float w = x * m[3] + y * m[7] + z * m[11] + m[15];
				vecs[i] = (x * m[0] + y * m[4] + z * m[8] + m[12]) / w;
				vecs[i + 1] = (x * m[1] + y * m[5] + z * m[9] + m[13]) / w;
				vecs[i + 2] = (x * m[2] + y * m[6] + z * m[10] + m[14]) / w;
			}
		}
	}

	@Implements(Gdx2DPixmap.class)
	public static class PixmapNatives {
		/** Bytes per pixel of the gdx2d formats 1 to 6: alpha, luminance-alpha, RGB888, RGBA8888, RGB565, RGBA4444. */
		private static final int[] BYTES_PER_PIXEL = { 0, 1, 2, 3, 4, 2, 2 };

		/**
		 * Reads a PNG's IHDR: width, height and, from its colour type, the format that decoding
		 * gives (grey: alpha, grey with alpha: luminance-alpha, RGB, palette: RGB, RGBA). The
		 * pixels are zeroed. Anything but a PNG fails, as a failed decode does (null).
		 */
		@Implementation
		protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat) {
			ByteBuffer png = ByteBuffer.wrap(buffer, offset, len);
			if (len < 26 || png.getLong(offset) != 0x89504E470D0A1A0AL) return null;
			int width = png.getInt(offset + 16), height = png.getInt(offset + 20);
			int colorType = buffer[offset + 25];
			int format = requestedFormat != 0 ? requestedFormat
					: colorType == 0 ? 1 : colorType == 4 ? 2 : colorType == 6 ? 4 : 3;
			nativeData[0] = 0;
			nativeData[1] = width;
			nativeData[2] = height;
			nativeData[3] = format;
			return ByteBuffer.allocateDirect(width * height * BYTES_PER_PIXEL[format]);
		}

		@Implementation
		protected static void free(long basePtr) {
		}

		@Implementation
		protected static void setBlend(int blend) {
		}

		@Implementation
		protected static void setScale(int scale) {
		}
	}

	@Implements(BufferUtils.class)
	public static class BufferNatives {
		@Implementation
		protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
			return ByteBuffer.allocateDirect(numBytes);
		}

		@Implementation
		protected static void freeMemory(ByteBuffer buffer) {
		}

		/** Copies numFloats floats from src, starting at offset, to the start of dst. */
		@Implementation
		protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
			Buffer view = dst instanceof ByteBuffer ? ((ByteBuffer) dst).duplicate() : ((FloatBuffer) dst).duplicate();
			view.clear();
			FloatBuffer floats = view instanceof ByteBuffer
					? ((ByteBuffer) view).order(ByteOrder.nativeOrder()).asFloatBuffer() : (FloatBuffer) view;
			floats.put(src, offset, numFloats);
		}
	}
}
