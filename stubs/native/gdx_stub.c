/*
 * Stand-in for the native part of libGDX 0.9.9 (libgdx.so), for machines the 0.9.9 natives jar has
 * no library for (Arm). Built by the build (see pom.xml) and put first on the class path as
 * "libgdx.so", where gdx's SharedLibraryLoader looks for it. It holds only the JNI functions that
 * runs of this game call: Matrix4's math, BufferUtils' copies and native buffers, Gdx2DPixmap's
 * pixmaps (with a PNG decoder over zlib) and Box2D's World as far as the game uses it (a world
 * without bodies: created, stepped and disposed).
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <math.h>
#include <zlib.h>

/* ---------- Matrix4 (column-major, as gdx stores it) ---------- */
#define M(m, r, c) (m)[(c) * 4 + (r)]

static void matmul(float *a, const float *b) {
	float t[16];
	for (int r = 0; r < 4; r++)
		for (int c = 0; c < 4; c++)
			M(t, r, c) = M(a, r, 0) * M(b, 0, c) + M(a, r, 1) * M(b, 1, c) + M(a, r, 2) * M(b, 2, c) + M(a, r, 3) * M(b, 3, c);
	memcpy(a, t, sizeof t);
}

static void mulvec(const float *m, float *v, int project, int rotateOnly) {
	float x = v[0], y = v[1], z = v[2], w = rotateOnly ? 0 : 1;
	float rx = M(m, 0, 0) * x + M(m, 0, 1) * y + M(m, 0, 2) * z + M(m, 0, 3) * w;
	float ry = M(m, 1, 0) * x + M(m, 1, 1) * y + M(m, 1, 2) * z + M(m, 1, 3) * w;
	float rz = M(m, 2, 0) * x + M(m, 2, 1) * y + M(m, 2, 2) * z + M(m, 2, 3) * w;
	if (project) {
		float iw = 1.0f / (M(m, 3, 0) * x + M(m, 3, 1) * y + M(m, 3, 2) * z + M(m, 3, 3));
		rx *= iw; ry *= iw; rz *= iw;
	}
	v[0] = rx; v[1] = ry; v[2] = rz;
}

static float det3(const float *m, int r0, int r1, int r2, int c0, int c1, int c2) {
	return M(m, r0, c0) * (M(m, r1, c1) * M(m, r2, c2) - M(m, r1, c2) * M(m, r2, c1))
		- M(m, r0, c1) * (M(m, r1, c0) * M(m, r2, c2) - M(m, r1, c2) * M(m, r2, c0))
		+ M(m, r0, c2) * (M(m, r1, c0) * M(m, r2, c1) - M(m, r1, c1) * M(m, r2, c0));
}

static float cofactor(const float *m, int r, int c) {
	int rs[3], cs[3], n = 0, k = 0;
	for (int i = 0; i < 4; i++) { if (i != r) rs[n++] = i; if (i != c) cs[k++] = i; }
	float d = det3(m, rs[0], rs[1], rs[2], cs[0], cs[1], cs[2]);
	return ((r + c) & 1) ? -d : d;
}

static float det4(const float *m) {
	float d = 0;
	for (int c = 0; c < 4; c++) d += M(m, 0, c) * cofactor(m, 0, c);
	return d;
}

JNIEXPORT void JNICALL Java_com_badlogic_gdx_math_Matrix4_mul(JNIEnv *env, jclass cls, jfloatArray a, jfloatArray b) {
	float *pa = (*env)->GetPrimitiveArrayCritical(env, a, 0), *pb = (*env)->GetPrimitiveArrayCritical(env, b, 0);
	matmul(pa, pb);
	(*env)->ReleasePrimitiveArrayCritical(env, b, pb, 0);
	(*env)->ReleasePrimitiveArrayCritical(env, a, pa, 0);
}

static void vecs(JNIEnv *env, jfloatArray mat, jfloatArray vec, int offset, int count, int stride, int project, int rot) {
	float *m = (*env)->GetPrimitiveArrayCritical(env, mat, 0), *v = (*env)->GetPrimitiveArrayCritical(env, vec, 0);
	for (int i = 0; i < count; i++) mulvec(m, v + offset + i * stride, project, rot);
	(*env)->ReleasePrimitiveArrayCritical(env, vec, v, 0);
	(*env)->ReleasePrimitiveArrayCritical(env, mat, m, 0);
}

JNIEXPORT void JNICALL Java_com_badlogic_gdx_math_Matrix4_mulVec___3F_3F(JNIEnv *env, jclass c, jfloatArray m, jfloatArray v) { vecs(env, m, v, 0, 1, 3, 0, 0); }
JNIEXPORT void JNICALL Java_com_badlogic_gdx_math_Matrix4_mulVec___3F_3FIII(JNIEnv *env, jclass c, jfloatArray m, jfloatArray v, jint o, jint n, jint s) { vecs(env, m, v, o, n, s, 0, 0); }
JNIEXPORT void JNICALL Java_com_badlogic_gdx_math_Matrix4_prj___3F_3F(JNIEnv *env, jclass c, jfloatArray m, jfloatArray v) { vecs(env, m, v, 0, 1, 3, 1, 0); }
JNIEXPORT void JNICALL Java_com_badlogic_gdx_math_Matrix4_prj___3F_3FIII(JNIEnv *env, jclass c, jfloatArray m, jfloatArray v, jint o, jint n, jint s) { vecs(env, m, v, o, n, s, 1, 0); }
JNIEXPORT void JNICALL Java_com_badlogic_gdx_math_Matrix4_rot___3F_3F(JNIEnv *env, jclass c, jfloatArray m, jfloatArray v) { vecs(env, m, v, 0, 1, 3, 0, 1); }
JNIEXPORT void JNICALL Java_com_badlogic_gdx_math_Matrix4_rot___3F_3FIII(JNIEnv *env, jclass c, jfloatArray m, jfloatArray v, jint o, jint n, jint s) { vecs(env, m, v, o, n, s, 0, 1); }

JNIEXPORT jboolean JNICALL Java_com_badlogic_gdx_math_Matrix4_inv(JNIEnv *env, jclass c, jfloatArray values) {
	float *m = (*env)->GetPrimitiveArrayCritical(env, values, 0), t[16];
	float d = det4(m);
	if (d == 0) { (*env)->ReleasePrimitiveArrayCritical(env, values, m, 0); return JNI_FALSE; }
	for (int r = 0; r < 4; r++)
		for (int col = 0; col < 4; col++) M(t, col, r) = cofactor(m, r, col) / d;
	memcpy(m, t, sizeof t);
	(*env)->ReleasePrimitiveArrayCritical(env, values, m, 0);
	return JNI_TRUE;
}

JNIEXPORT jfloat JNICALL Java_com_badlogic_gdx_math_Matrix4_det(JNIEnv *env, jclass c, jfloatArray values) {
	float *m = (*env)->GetPrimitiveArrayCritical(env, values, 0);
	float d = det4(m);
	(*env)->ReleasePrimitiveArrayCritical(env, values, m, 0);
	return d;
}

/* ---------- BufferUtils ---------- */
JNIEXPORT void JNICALL Java_com_badlogic_gdx_utils_BufferUtils_freeMemory(JNIEnv *env, jclass c, jobject buf) {
	free((*env)->GetDirectBufferAddress(env, buf));
}
JNIEXPORT jobject JNICALL Java_com_badlogic_gdx_utils_BufferUtils_newDisposableByteBuffer(JNIEnv *env, jclass c, jint n) {
	return (*env)->NewDirectByteBuffer(env, calloc(n > 0 ? n : 1, 1), n);
}
JNIEXPORT jlong JNICALL Java_com_badlogic_gdx_utils_BufferUtils_getBufferAddress(JNIEnv *env, jclass c, jobject buf) {
	return (jlong)(*env)->GetDirectBufferAddress(env, buf);
}
JNIEXPORT void JNICALL Java_com_badlogic_gdx_utils_BufferUtils_clear(JNIEnv *env, jclass c, jobject buf, jint n) {
	memset((*env)->GetDirectBufferAddress(env, buf), 0, n);
}

static void copyArray(JNIEnv *env, jarray src, jint srcOffset, jobject dst, jint dstOffset, jint numBytes) {
	char *s = (*env)->GetPrimitiveArrayCritical(env, src, 0);
	memcpy((char *)(*env)->GetDirectBufferAddress(env, dst) + dstOffset, s + srcOffset, numBytes);
	(*env)->ReleasePrimitiveArrayCritical(env, src, s, 0);
}
JNIEXPORT void JNICALL Java_com_badlogic_gdx_utils_BufferUtils_copyJni___3FLjava_nio_Buffer_2II(JNIEnv *env, jclass c, jfloatArray src, jobject dst, jint numFloats, jint offset) {
	copyArray(env, src, offset * 4, dst, 0, numFloats * 4);
}
#define COPY(sig, type) JNIEXPORT void JNICALL Java_com_badlogic_gdx_utils_BufferUtils_copyJni___3##sig##ILjava_nio_Buffer_2II(JNIEnv *env, jclass c, type src, jint so, jobject dst, jint d, jint n) { copyArray(env, src, so, dst, d, n); }
COPY(B, jbyteArray) COPY(C, jcharArray) COPY(S, jshortArray) COPY(I, jintArray) COPY(J, jlongArray) COPY(F, jfloatArray) COPY(D, jdoubleArray)
JNIEXPORT void JNICALL Java_com_badlogic_gdx_utils_BufferUtils_copyJni__Ljava_nio_Buffer_2ILjava_nio_Buffer_2II(JNIEnv *env, jclass c, jobject src, jint so, jobject dst, jint d, jint n) {
	memcpy((char *)(*env)->GetDirectBufferAddress(env, dst) + d, (char *)(*env)->GetDirectBufferAddress(env, src) + so, n);
}

/* ---------- Gdx2DPixmap ---------- */
enum { ALPHA = 1, LUMINANCE_ALPHA, RGB888, RGBA8888, RGB565, RGBA4444 };
typedef struct { int width, height, format; unsigned char *pixels; } pixmap;
static int blend = 1;
static const char *failure = "";

static int bpp(int format) {
	switch (format) { case ALPHA: return 1; case LUMINANCE_ALPHA: case RGB565: case RGBA4444: return 2; case RGB888: return 3; default: return 4; }
}

/* Colours are passed as RGBA8888 ints, as gdx does. */
static unsigned int getpx(const pixmap *p, int x, int y) {
	const unsigned char *q = p->pixels + (y * p->width + x) * bpp(p->format);
	unsigned int v;
	switch (p->format) {
	case ALPHA: return 0xffffff00u | q[0];
	case LUMINANCE_ALPHA: return (q[0] << 24) | (q[0] << 16) | (q[0] << 8) | q[1];
	case RGB888: return (q[0] << 24) | (q[1] << 16) | (q[2] << 8) | 0xff;
	case RGB565: v = q[0] | (q[1] << 8);
		return ((((v >> 11) & 31) * 255 / 31) << 24) | ((((v >> 5) & 63) * 255 / 63) << 16) | (((v & 31) * 255 / 31) << 8) | 0xff;
	case RGBA4444: v = q[0] | (q[1] << 8);
		return ((((v >> 12) & 15) * 17) << 24) | ((((v >> 8) & 15) * 17) << 16) | ((((v >> 4) & 15) * 17) << 8) | ((v & 15) * 17);
	default: return ((unsigned)q[0] << 24) | (q[1] << 16) | (q[2] << 8) | q[3];
	}
}

static void putpx(pixmap *p, int x, int y, unsigned int c) {
	if (x < 0 || y < 0 || x >= p->width || y >= p->height) return;
	unsigned char *q = p->pixels + (y * p->width + x) * bpp(p->format);
	unsigned r = c >> 24, g = (c >> 16) & 255, b = (c >> 8) & 255, a = c & 255, v;
	switch (p->format) {
	case ALPHA: q[0] = a; break;
	case LUMINANCE_ALPHA: q[0] = (r * 299 + g * 587 + b * 114) / 1000; q[1] = a; break;
	case RGB888: q[0] = r; q[1] = g; q[2] = b; break;
	case RGB565: v = ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3); q[0] = v; q[1] = v >> 8; break;
	case RGBA4444: v = ((r >> 4) << 12) | ((g >> 4) << 8) | ((b >> 4) << 4) | (a >> 4); q[0] = v; q[1] = v >> 8; break;
	default: q[0] = r; q[1] = g; q[2] = b; q[3] = a;
	}
}

static void blendpx(pixmap *p, int x, int y, unsigned int c) {
	if (x < 0 || y < 0 || x >= p->width || y >= p->height) return;
	if (blend) {
		unsigned int d = getpx(p, x, y), sa = c & 255, out = 0;
		for (int s = 8; s < 32; s += 8) {
			unsigned sc = (c >> s) & 255, dc = (d >> s) & 255;
			out |= ((sc * sa + dc * (255 - sa)) / 255) << s;
		}
		unsigned da = d & 255;
		c = out | (sa + da * (255 - sa) / 255);
	}
	putpx(p, x, y, c);
}

static pixmap *newpix(int w, int h, int format) {
	pixmap *p = malloc(sizeof *p);
	p->width = w; p->height = h; p->format = format;
	p->pixels = calloc((size_t)w * h * bpp(format) + 1, 1);
	return p;
}

static jobject wrap(JNIEnv *env, jlongArray nativeData, pixmap *p) {
	jlong d[4] = { (jlong)p, p->width, p->height, p->format };
	(*env)->SetLongArrayRegion(env, nativeData, 0, 4, d);
	return (*env)->NewDirectByteBuffer(env, p->pixels, (jlong)p->width * p->height * bpp(p->format));
}

static unsigned be32(const unsigned char *b) { return ((unsigned)b[0] << 24) | (b[1] << 16) | (b[2] << 8) | b[3]; }

/* Decodes a non-interlaced 8-bit PNG (grey, RGB, palette, grey+alpha, RGBA). */
static pixmap *decodePng(const unsigned char *b, int len) {
	static const unsigned char sig[8] = { 137, 80, 78, 71, 13, 10, 26, 10 };
	if (len < 8 || memcmp(b, sig, 8)) { failure = "not a PNG file"; return 0; }
	int w = 0, h = 0, depth = 0, type = 0, interlace = 0, npal = 0, ntrns = 0;
	unsigned char pal[256 * 3], trns[256];
	unsigned char *idat = 0; size_t nidat = 0;
	for (int pos = 8; pos + 8 <= len;) {
		unsigned n = be32(b + pos); const unsigned char *t = b + pos + 4, *d = b + pos + 8;
		if (pos + 12 + (long)n > len) break;
		if (!memcmp(t, "IHDR", 4)) { w = be32(d); h = be32(d + 4); depth = d[8]; type = d[9]; interlace = d[12]; }
		else if (!memcmp(t, "PLTE", 4)) { npal = n / 3; memcpy(pal, d, n > 768 ? 768 : n); }
		else if (!memcmp(t, "tRNS", 4)) { ntrns = n > 256 ? 256 : n; memcpy(trns, d, ntrns); }
		else if (!memcmp(t, "IDAT", 4)) { idat = realloc(idat, nidat + n); memcpy(idat + nidat, d, n); nidat += n; }
		else if (!memcmp(t, "IEND", 4)) break;
		pos += 12 + n;
	}
	int ch = type == 0 ? 1 : type == 2 ? 3 : type == 3 ? 1 : type == 4 ? 2 : type == 6 ? 4 : 0;
	if (!w || !h || depth != 8 || !ch || interlace || !idat) { free(idat); failure = "unsupported PNG"; return 0; }
	size_t stride = (size_t)w * ch, rawLen = (stride + 1) * h;
	unsigned char *raw = malloc(rawLen);
	uLongf outLen = rawLen;
	if (uncompress(raw, &outLen, idat, nidat) != Z_OK || outLen != rawLen) { free(idat); free(raw); failure = "corrupt PNG data"; return 0; }
	free(idat);
	for (int y = 0; y < h; y++) {
		unsigned char *line = raw + y * (stride + 1) + 1, *prev = y ? line - (stride + 1) : 0;
		int f = line[-1];
		for (size_t i = 0; i < stride; i++) {
			int a = i >= (size_t)ch ? line[i - ch] : 0, up = prev ? prev[i] : 0, c = prev && i >= (size_t)ch ? prev[i - ch] : 0;
			int pred = 0;
			switch (f) {
			case 1: pred = a; break;
			case 2: pred = up; break;
			case 3: pred = (a + up) / 2; break;
			case 4: { int p = a + up - c, pa = abs(p - a), pb = abs(p - up), pc = abs(p - c);
				pred = pa <= pb && pa <= pc ? a : pb <= pc ? up : c; } break;
			}
			line[i] = (unsigned char)(line[i] + pred);
		}
	}
	pixmap *p = newpix(w, h, type == 2 ? RGB888 : type == 0 ? RGB888 : type == 4 ? LUMINANCE_ALPHA : RGBA8888);
	for (int y = 0; y < h; y++) {
		unsigned char *line = raw + y * (stride + 1) + 1;
		for (int x = 0; x < w; x++) {
			unsigned char *s = line + x * ch; unsigned int c;
			switch (type) {
			case 0: c = (s[0] << 24) | (s[0] << 16) | (s[0] << 8) | 255; break;
			case 2: c = ((unsigned)s[0] << 24) | (s[1] << 16) | (s[2] << 8) | 255; break;
			case 3: c = s[0] < npal ? ((unsigned)pal[s[0] * 3] << 24) | (pal[s[0] * 3 + 1] << 16) | (pal[s[0] * 3 + 2] << 8) | (s[0] < ntrns ? trns[s[0]] : 255) : 0; break;
			case 4: c = (s[0] << 24) | (s[0] << 16) | (s[0] << 8) | s[1]; break;
			default: c = ((unsigned)s[0] << 24) | (s[1] << 16) | (s[2] << 8) | s[3];
			}
			putpx(p, x, y, c);
		}
	}
	free(raw);
	return p;
}

static pixmap *convert(pixmap *p, int format) {
	if (!format || format == p->format) return p;
	pixmap *q = newpix(p->width, p->height, format);
	for (int y = 0; y < p->height; y++) for (int x = 0; x < p->width; x++) putpx(q, x, y, getpx(p, x, y));
	free(p->pixels); free(p);
	return q;
}

JNIEXPORT jobject JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_load(JNIEnv *env, jclass c, jlongArray nativeData, jbyteArray buffer, jint offset, jint len, jint requestedFormat) {
	unsigned char *b = (*env)->GetPrimitiveArrayCritical(env, buffer, 0);
	pixmap *p = decodePng(b + offset, len);
	(*env)->ReleasePrimitiveArrayCritical(env, buffer, b, 0);
	return p ? wrap(env, nativeData, convert(p, requestedFormat)) : 0;
}
JNIEXPORT jobject JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_newPixmap(JNIEnv *env, jclass c, jlongArray nativeData, jint w, jint h, jint format) {
	return wrap(env, nativeData, newpix(w, h, format));
}
JNIEXPORT void JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_free(JNIEnv *env, jclass c, jlong ptr) {
	pixmap *p = (pixmap *)ptr; free(p->pixels); free(p);
}
static void fill(pixmap *p, int x, int y, int w, int h, unsigned c) {
	for (int j = y; j < y + h; j++) for (int i = x; i < x + w; i++) blendpx(p, i, j, c);
}
JNIEXPORT void JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_clear(JNIEnv *env, jclass c, jlong ptr, jint color) {
	pixmap *p = (pixmap *)ptr;
	for (int y = 0; y < p->height; y++) for (int x = 0; x < p->width; x++) putpx(p, x, y, color);
}
JNIEXPORT void JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_setPixel(JNIEnv *env, jclass c, jlong ptr, jint x, jint y, jint color) { blendpx((pixmap *)ptr, x, y, color); }
JNIEXPORT jint JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_getPixel(JNIEnv *env, jclass c, jlong ptr, jint x, jint y) {
	pixmap *p = (pixmap *)ptr;
	return x < 0 || y < 0 || x >= p->width || y >= p->height ? 0 : (jint)getpx(p, x, y);
}
static void line(pixmap *p, int x0, int y0, int x1, int y1, unsigned c) {
	int dx = abs(x1 - x0), sx = x0 < x1 ? 1 : -1, dy = -abs(y1 - y0), sy = y0 < y1 ? 1 : -1, err = dx + dy;
	for (;;) {
		blendpx(p, x0, y0, c);
		if (x0 == x1 && y0 == y1) break;
		int e2 = 2 * err;
		if (e2 >= dy) { err += dy; x0 += sx; }
		if (e2 <= dx) { err += dx; y0 += sy; }
	}
}
JNIEXPORT void JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_drawLine(JNIEnv *env, jclass c, jlong ptr, jint x, jint y, jint x2, jint y2, jint color) { line((pixmap *)ptr, x, y, x2, y2, color); }
JNIEXPORT void JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_drawRect(JNIEnv *env, jclass c, jlong ptr, jint x, jint y, jint w, jint h, jint color) {
	pixmap *p = (pixmap *)ptr;
	line(p, x, y, x + w - 1, y, color); line(p, x, y + h - 1, x + w - 1, y + h - 1, color);
	line(p, x, y, x, y + h - 1, color); line(p, x + w - 1, y, x + w - 1, y + h - 1, color);
}
static void circle(pixmap *p, int cx, int cy, int r, unsigned c, int filled) {
	for (int y = -r; y <= r; y++)
		for (int x = -r; x <= r; x++) {
			int d = x * x + y * y;
			if (d <= r * r && (filled || d > (r - 1) * (r - 1))) blendpx(p, cx + x, cy + y, c);
		}
}
JNIEXPORT void JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_drawCircle(JNIEnv *env, jclass c, jlong ptr, jint x, jint y, jint r, jint color) { circle((pixmap *)ptr, x, y, r, color, 0); }
JNIEXPORT void JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_fillRect(JNIEnv *env, jclass c, jlong ptr, jint x, jint y, jint w, jint h, jint color) { fill((pixmap *)ptr, x, y, w, h, color); }
JNIEXPORT void JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_fillCircle(JNIEnv *env, jclass c, jlong ptr, jint x, jint y, jint r, jint color) { circle((pixmap *)ptr, x, y, r, color, 1); }
JNIEXPORT void JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_fillTriangle(JNIEnv *env, jclass c, jlong ptr, jint x1, jint y1, jint x2, jint y2, jint x3, jint y3, jint color) {
	pixmap *p = (pixmap *)ptr;
	int minx = x1 < x2 ? (x1 < x3 ? x1 : x3) : (x2 < x3 ? x2 : x3), maxx = x1 > x2 ? (x1 > x3 ? x1 : x3) : (x2 > x3 ? x2 : x3);
	int miny = y1 < y2 ? (y1 < y3 ? y1 : y3) : (y2 < y3 ? y2 : y3), maxy = y1 > y2 ? (y1 > y3 ? y1 : y3) : (y2 > y3 ? y2 : y3);
	for (int y = miny; y <= maxy; y++)
		for (int x = minx; x <= maxx; x++) {
			long a = (long)(x2 - x1) * (y - y1) - (long)(y2 - y1) * (x - x1);
			long b = (long)(x3 - x2) * (y - y2) - (long)(y3 - y2) * (x - x2);
			long d = (long)(x1 - x3) * (y - y3) - (long)(y1 - y3) * (x - x3);
			if ((a >= 0 && b >= 0 && d >= 0) || (a <= 0 && b <= 0 && d <= 0)) blendpx(p, x, y, color);
		}
}
JNIEXPORT void JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_drawPixmap(JNIEnv *env, jclass c, jlong src, jlong dst, jint sx, jint sy, jint sw, jint sh, jint dx, jint dy, jint dw, jint dh) {
	pixmap *s = (pixmap *)src, *d = (pixmap *)dst;
	if (sw <= 0 || sh <= 0 || dw <= 0 || dh <= 0) return;
	for (int y = 0; y < dh; y++)
		for (int x = 0; x < dw; x++) {
			int px = sx + x * sw / dw, py = sy + y * sh / dh;
			if (px >= 0 && py >= 0 && px < s->width && py < s->height) blendpx(d, dx + x, dy + y, getpx(s, px, py));
		}
}
JNIEXPORT void JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_setBlend(JNIEnv *env, jclass c, jint b) { blend = b; }
JNIEXPORT void JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_setScale(JNIEnv *env, jclass c, jint s) { }
JNIEXPORT jstring JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_getFailureReason(JNIEnv *env, jclass c) { return (*env)->NewStringUTF(env, failure); }

/* ---------- Box2D World: a world without bodies ---------- */
typedef struct { float gx, gy; int sleep, defaultContactFilter; } world;
JNIEXPORT jlong JNICALL Java_com_badlogic_gdx_physics_box2d_World_newWorld(JNIEnv *env, jobject o, jfloat gx, jfloat gy, jboolean sleep) {
	world *w = malloc(sizeof *w); w->gx = gx; w->gy = gy; w->sleep = sleep; w->defaultContactFilter = 1;
	return (jlong)w;
}
JNIEXPORT void JNICALL Java_com_badlogic_gdx_physics_box2d_World_setUseDefaultContactFilter(JNIEnv *env, jobject o, jboolean use) {
	jlong addr = (*env)->GetLongField(env, o, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), "addr", "J"));
	((world *)addr)->defaultContactFilter = use;
}
JNIEXPORT void JNICALL Java_com_badlogic_gdx_physics_box2d_World_jniStep(JNIEnv *env, jobject o, jlong addr, jfloat dt, jint vi, jint pi) { }
JNIEXPORT void JNICALL Java_com_badlogic_gdx_physics_box2d_World_jniDispose(JNIEnv *env, jobject o, jlong addr) { free((world *)addr); }
