/*
 * Stand-in for the app's native library libboostc, which is not available. It is not that library:
 * it computes a request signature from the inputs JniBridge gives it, HMAC-SHA256 with a key it
 * shares with the backend stand-in (stubs/backend), over the build number and the seven request
 * parts, each followed by a newline. JniBridge sends the 32 bytes as unpadded Base64.
 *
 * Build (Linux, JDK 17):
 *   gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
 *       -o target/native/libboostc.so stubs/boostc/boostc.c
 * and run the JVM with -Djava.library.path=target/native so System.loadLibrary("boostc") finds it.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define SIGNING_KEY "jalreto-stand-in-signing-key"

/* ---- SHA-256 (FIPS 180-4) ---- */

typedef struct {
    uint32_t state[8];
    uint64_t length;
    uint8_t block[64];
    size_t used;
} sha256_ctx;

static const uint32_t K[64] = {
    0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
    0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
    0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
    0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
    0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
    0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
    0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
    0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2
};

#define ROTR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void sha256_compress(sha256_ctx *c, const uint8_t *p) {
    uint32_t w[64], a, b, d, e, f, g, h, cc, t1, t2;
    int i;
    for (i = 0; i < 16; i++) {
        w[i] = ((uint32_t)p[4 * i] << 24) | ((uint32_t)p[4 * i + 1] << 16) | ((uint32_t)p[4 * i + 2] << 8) | p[4 * i + 3];
    }
    for (i = 16; i < 64; i++) {
        uint32_t s0 = ROTR(w[i - 15], 7) ^ ROTR(w[i - 15], 18) ^ (w[i - 15] >> 3);
        uint32_t s1 = ROTR(w[i - 2], 17) ^ ROTR(w[i - 2], 19) ^ (w[i - 2] >> 10);
        w[i] = w[i - 16] + s0 + w[i - 7] + s1;
    }
    a = c->state[0]; b = c->state[1]; cc = c->state[2]; d = c->state[3];
    e = c->state[4]; f = c->state[5]; g = c->state[6]; h = c->state[7];
    for (i = 0; i < 64; i++) {
        t1 = h + (ROTR(e, 6) ^ ROTR(e, 11) ^ ROTR(e, 25)) + ((e & f) ^ (~e & g)) + K[i] + w[i];
        t2 = (ROTR(a, 2) ^ ROTR(a, 13) ^ ROTR(a, 22)) + ((a & b) ^ (a & cc) ^ (b & cc));
        h = g; g = f; f = e; e = d + t1; d = cc; cc = b; b = a; a = t1 + t2;
    }
    c->state[0] += a; c->state[1] += b; c->state[2] += cc; c->state[3] += d;
    c->state[4] += e; c->state[5] += f; c->state[6] += g; c->state[7] += h;
}

static void sha256_init(sha256_ctx *c) {
    static const uint32_t init[8] = {
        0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a, 0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19
    };
    memcpy(c->state, init, sizeof(init));
    c->length = 0;
    c->used = 0;
}

static void sha256_update(sha256_ctx *c, const uint8_t *data, size_t n) {
    while (n > 0) {
        size_t take = 64 - c->used;
        if (take > n) take = n;
        memcpy(c->block + c->used, data, take);
        c->used += take;
        c->length += take;
        data += take;
        n -= take;
        if (c->used == 64) {
            sha256_compress(c, c->block);
            c->used = 0;
        }
    }
}

static void sha256_final(sha256_ctx *c, uint8_t out[32]) {
    uint64_t bits = c->length * 8;
    uint8_t pad = 0x80;
    uint8_t zero = 0;
    uint8_t len[8];
    int i;
    sha256_update(c, &pad, 1);
    while (c->used != 56) sha256_update(c, &zero, 1);
    for (i = 0; i < 8; i++) len[i] = (uint8_t)(bits >> (56 - 8 * i));
    sha256_update(c, len, 8);
    for (i = 0; i < 8; i++) {
        out[4 * i] = (uint8_t)(c->state[i] >> 24);
        out[4 * i + 1] = (uint8_t)(c->state[i] >> 16);
        out[4 * i + 2] = (uint8_t)(c->state[i] >> 8);
        out[4 * i + 3] = (uint8_t)c->state[i];
    }
}

/* ---- HMAC-SHA256 (RFC 2104); the key is shorter than a block ---- */

static void hmac_sha256(const uint8_t *key, size_t key_len, const uint8_t *msg, size_t msg_len, uint8_t out[32]) {
    uint8_t ipad[64], opad[64], inner[32];
    sha256_ctx c;
    int i;
    memset(ipad, 0x36, 64);
    memset(opad, 0x5c, 64);
    for (i = 0; i < (int)key_len; i++) {
        ipad[i] ^= key[i];
        opad[i] ^= key[i];
    }
    sha256_init(&c);
    sha256_update(&c, ipad, 64);
    sha256_update(&c, msg, msg_len);
    sha256_final(&c, inner);
    sha256_init(&c);
    sha256_update(&c, opad, 64);
    sha256_update(&c, inner, 32);
    sha256_final(&c, out);
}

/* ---- JNI ---- */

JNIEXPORT jbyteArray JNICALL Java_au_com_jalreto_boost_JniBridge_performJudicialAction(
    JNIEnv *env, jobject self, jint build_no, jstring os, jstring app_version, jstring http_method,
    jstring path, jstring query, jstring date, jstring uuid) {
    jstring parts[7] = { os, app_version, http_method, path, query, date, uuid };
    char number[16];
    size_t total, used;
    uint8_t *input;
    uint8_t digest[32];
    jbyteArray result;
    int i;
    (void)self;

    snprintf(number, sizeof(number), "%d\n", (int)build_no);
    total = strlen(number);
    for (i = 0; i < 7; i++) {
        total += (size_t)(*env)->GetStringUTFLength(env, parts[i]) + 1;
    }
    input = (uint8_t *)malloc(total);
    if (input == NULL) return NULL;
    used = strlen(number);
    memcpy(input, number, used);
    for (i = 0; i < 7; i++) {
        jsize n = (*env)->GetStringUTFLength(env, parts[i]);
        const char *chars = (*env)->GetStringUTFChars(env, parts[i], NULL);
        memcpy(input + used, chars, (size_t)n);
        (*env)->ReleaseStringUTFChars(env, parts[i], chars);
        used += (size_t)n;
        input[used++] = '\n';
    }
    hmac_sha256((const uint8_t *)SIGNING_KEY, strlen(SIGNING_KEY), input, used, digest);
    free(input);

    result = (*env)->NewByteArray(env, 32);
    if (result == NULL) return NULL;
    (*env)->SetByteArrayRegion(env, result, 0, 32, (const jbyte *)digest);
    return result;
}
