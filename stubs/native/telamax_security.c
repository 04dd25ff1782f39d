/*
 * Stand-in for the app's absent native library libtelamax_security (JNI methods of
 * flix.gratis.security.NativeSecurity). It holds no key, no certificate pin and no hidden string.
 * - getApiBaseUrl: the setting that points the app at its backend on this machine: the Java system
 *   property "app.api.base_url", else the environment variable APP_API_BASE_URL, else
 *   http://localhost:8080/ (the stub server's default port).
 * - getEndpoint: empty, so the app sends ep_N as it is.
 * - getVipPublicKey: none, so no VIP token can be trusted.
 * - getCertPinningDomain/Wildcard: the base URL's host (pins only bite on https, which the stub
 *   server does not speak).
 * - performSecurityCheck: only what can be computed here from its flags: 1 root (an su binary),
 *   2 debugger (TracerPid), 4 hooking framework (frida/xposed mapped into the process, or its
 *   library installed at one of the ':'-separated paths of the setting "app.security.hook_paths" /
 *   APP_SECURITY_HOOK_PATHS, by default Xposed's); else 0.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

/* A setting: the Java system property, else the environment variable, else the default. */
static void setting(JNIEnv *env, const char *property, const char *variable, const char *fallback, char *out, size_t size) {
    const char *env_value = getenv(variable);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring prop = (jstring)(*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, property));
    snprintf(out, size, "%s", env_value && *env_value ? env_value : fallback);
    if (prop) {
        const char *value = (*env)->GetStringUTFChars(env, prop, NULL);
        if (*value) snprintf(out, size, "%s", value);
        (*env)->ReleaseStringUTFChars(env, prop, value);
    }
}

static void base_url(JNIEnv *env, char *out, size_t size) {
    setting(env, "app.api.base_url", "APP_API_BASE_URL", "http://localhost:8080/", out, size);
}

static int hook_library_installed(JNIEnv *env) {
    char paths[2048], *rest;
    setting(env, "app.security.hook_paths", "APP_SECURITY_HOOK_PATHS",
            "/system/framework/XposedBridge.jar:/system/lib/libxposed_art.so:/system/lib64/libxposed_art.so", paths, sizeof paths);
    for (char *path = strtok_r(paths, ":", &rest); path; path = strtok_r(NULL, ":", &rest))
        if (access(path, F_OK) == 0) return 1;
    return 0;
}

static void host_of(const char *url, char *out, size_t size) {
    const char *start = strstr(url, "://");
    start = start ? start + 3 : url;
    size_t n = strcspn(start, ":/");
    if (n >= size) n = size - 1;
    memcpy(out, start, n);
    out[n] = 0;
}

static int file_contains(const char *path, const char *a, const char *b) {
    FILE *f = fopen(path, "r");
    char line[1024];
    int found = 0;
    if (!f) return 0;
    while (!found && fgets(line, sizeof line, f))
        found = strstr(line, a) || (b && strstr(line, b));
    fclose(f);
    return found;
}

static int traced(void) {
    FILE *f = fopen("/proc/self/status", "r");
    char line[256];
    int pid = 0;
    if (!f) return 0;
    while (fgets(line, sizeof line, f))
        if (sscanf(line, "TracerPid: %d", &pid) == 1) break;
    fclose(f);
    return pid != 0;
}

JNIEXPORT jint JNICALL Java_flix_gratis_security_NativeSecurity_performSecurityCheck(
        JNIEnv *env, jobject self, jobject context, jstring signature, jboolean root, jboolean debug,
        jboolean emulator, jboolean hooks, jboolean checkSignature, jboolean installer) {
    if (root && (access("/system/bin/su", F_OK) == 0 || access("/system/xbin/su", F_OK) == 0)) return 1;
    if (debug && traced()) return 2;
    if (hooks && (file_contains("/proc/self/maps", "frida", "XposedBridge") || hook_library_installed(env))) return 4;
    return 0;
}

JNIEXPORT jstring JNICALL Java_flix_gratis_security_NativeSecurity_getVipPublicKey(JNIEnv *env, jobject self) {
    return NULL;
}

JNIEXPORT jstring JNICALL Java_flix_gratis_security_NativeSecurity_getEndpoint(JNIEnv *env, jobject self, jint id) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_flix_gratis_security_NativeSecurity_getApiBaseUrl(JNIEnv *env, jobject self) {
    char url[512];
    base_url(env, url, sizeof url);
    return (*env)->NewStringUTF(env, url);
}

JNIEXPORT jstring JNICALL Java_flix_gratis_security_NativeSecurity_getCertPinningDomain(JNIEnv *env, jobject self) {
    char url[512], host[256];
    base_url(env, url, sizeof url);
    host_of(url, host, sizeof host);
    return (*env)->NewStringUTF(env, host);
}

JNIEXPORT jstring JNICALL Java_flix_gratis_security_NativeSecurity_getCertPinningWildcard(JNIEnv *env, jobject self) {
    char url[512], host[256], wildcard[260];
    base_url(env, url, sizeof url);
    host_of(url, host, sizeof host);
    snprintf(wildcard, sizeof wildcard, "*.%s", host);
    return (*env)->NewStringUTF(env, wildcard);
}
