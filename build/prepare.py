#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project root:
1. the app's sources: src/main/java less the files in leftout.txt, copied to target/app-src;
2. the AARs that Maven copied to target/aars: their classes (classes.jar, libs/*.jar) unpacked into
   target/classes, so they are on the compile and test class paths;
3. resources: Debian's aapt makes R for com.youfan and for each library package that has resources,
   and a resource APK that Robolectric reads (com/android/tools/test_config.properties);
4. the native security stand-in (stubs/native) compiled with gcc into target/native.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
NEW_ATTRS = ["lStar"]


def left_out():
    paths = set()
    with open("leftout.txt", encoding="utf-8") as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                paths.add(line.split()[0])
    return paths


def copy_sources():
    out = os.path.join(T, "app-src")
    shutil.rmtree(out, ignore_errors=True)
    skip = left_out()
    src = "src/main/java"
    for d, _, files in os.walk(src):
        for name in files:
            path = os.path.join(d, name)
            if path in skip:
                continue
            dest = os.path.join(out, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)


def old_aapt(res):
    """Debian's aapt is older than the AARs: write their value files in the forms it reads."""
    for d, _, files in os.walk(res):
        for name in files:
            path = os.path.join(d, name)
            if not name.endswith(".xml") or "/values" not in d:
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r"<id name=", '<item type="id" name=', text)
            # framework attributes newer than Debian's framework-res
            text = re.sub(r'\s*<attr name="android:(%s)"\s*/>' % "|".join(NEW_ATTRS), "", text)
            text = re.sub(r'\s*<item name="android:(%s)">[^<]*</item>' % "|".join(NEW_ATTRS), "", text)
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def unpack_aars():
    classes = os.path.join(T, "classes")
    res_dirs, packages = [], []
    ex = os.path.join(T, "aar-res")
    for name in sorted(n for n in os.listdir(os.path.join(T, "aars")) if n.endswith(".aar")):
        aar = os.path.join(T, "aars", name)
        stem = name[:-4]
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(z.open(entry)) as jar:
                        for member in jar.namelist():
                            if not member.endswith("/") and not member.endswith((".SF", ".RSA", ".DSA")):
                                target = os.path.join(classes, member)
                                if not os.path.exists(target):
                                    jar.extract(member, classes)
            has_res = any(e.startswith("res/") and not e.endswith("/") for e in z.namelist())
            if has_res:
                dest = os.path.join(ex, stem)
                if not os.path.isdir(dest):
                    for e in z.namelist():
                        if e.startswith("res/"):
                            z.extract(e, dest)
                    old_aapt(os.path.join(dest, "res"))
                res_dirs.append(os.path.join(dest, "res"))
            if (has_res or "R.txt" in z.namelist()) and package not in packages:
                packages.append(package)
    return res_dirs, packages


def resources(res_dirs, packages):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(T, "app-resources.apk")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-I", FRAMEWORK,
           "-J", gen, "-F", apk, "--extra-packages", ":".join(p for p in packages if p != "com.youfan")]
    for d in res_dirs:
        cmd += ["-S", d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    config = os.path.join(T, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_custom_package=com.youfan\n" % apk)


def native():
    out = os.path.join(T, "native")
    os.makedirs(out, exist_ok=True)
    java_home = os.environ.get("JAVA_HOME") or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("javac"))))
    inc = os.path.join(java_home, "include")
    subprocess.run(["gcc", "-shared", "-fPIC", "-O2", "-I", inc, "-I", os.path.join(inc, "linux"),
                    "-o", os.path.join(out, "libtelamax_security.so"), "stubs/native/telamax_security.c"], check=True)


if __name__ == "__main__":
    copy_sources()
    resources(*unpack_aars())
    native()
