#!/usr/bin/env python3
"""Compile the app's and all AARs' Android resources with Debian's aapt (v1).

Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin
(build-classpath, includeTypes=aar) listed the AAR files of the main and of the
test class path.

It
  0. unzips each AAR into <work>/aars/{main,test}/<artifact>-<version>/ and the
     classes of its classes.jar and libs/*.jar into target/classes (main) or
     target/test-classes (test-only AARs), so kotlinc, javac and surefire see them
     (Maven puts no AAR on a class path; META-INF/services files are merged),
  1. stages each AAR's res/ into <target>/aapt/stage/<aar>/ with the rewrites
     Debian's aapt (Android 10 vintage) needs,
  2. runs `aapt package` over the app res + all staged res against
     framework-res.apk -> <target>/aapt/resources.ap_ (binary resources for
     Robolectric), R.java for the app package and R.txt,
  3. writes one R.java per library package that has resources, holding only the
     symbols of that library's own R.txt with the final ids of the app's R.txt
     (what AGP does; much smaller than aapt --extra-packages, which repeats
     the whole table for every package),
  4. writes com/android/tools/test_config.properties for Robolectric,
  5. mirrors the source roots, less the paths named in the excludes file (one path
     per line, relative to the project; a folder leaves all below it), into one
     folder that kotlinc and javac compile.

Only the Python 3 standard library is used.
"""
import argparse
import io
import os
import re
import shutil
import subprocess
import sys
import time
import xml.etree.ElementTree as ET
import zipfile

from jetify import jetify_class

def log(msg):
    print("[android-res] " + msg, flush=True)


# --------------------------------------------------------------- unpacking ----
def read_path_list(path):
    """A file written by `mvn dependency:build-classpath` (paths joined by the path separator)."""
    if not os.path.exists(path):
        return []
    with open(path, encoding="utf-8") as f:
        text = f.read().strip()
    return [p for p in text.split(os.pathsep) if p]


def extract_jar_into(jar_zip, classes_dir, services, jetify=False):
    """Copy a jar's entries into classes_dir; META-INF/services files are merged, not overwritten."""
    for info in jar_zip.infolist():
        n = info.filename
        if info.is_dir():
            continue
        up = n.upper()
        if up == "META-INF/MANIFEST.MF" or (up.startswith("META-INF/") and up.endswith((".SF", ".RSA", ".DSA"))):
            continue
        data = jar_zip.read(info)
        if jetify and n.endswith(".class"):
            data = jetify_class(data)
        if n.startswith("META-INF/services/"):
            services.setdefault(n, []).append(data)
            continue
        dst = os.path.join(classes_dir, *n.split("/"))
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        with open(dst, "wb") as f:
            f.write(data)


def unpack_aars(aar_files, aar_root, classes_dir):
    """Unzip each AAR into aar_root/<file name>/ and its classes.jar + libs/*.jar into classes_dir."""
    os.makedirs(aar_root, exist_ok=True)
    os.makedirs(classes_dir, exist_ok=True)
    services = {}
    for aar in aar_files:
        name = os.path.basename(aar)[:-len(".aar")]
        dst = os.path.join(aar_root, name)
        shutil.rmtree(dst, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dst)
            for n in z.namelist():
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    with zipfile.ZipFile(io.BytesIO(z.read(n))) as jar:
                        extract_jar_into(jar, classes_dir, services, name.startswith("refresh-"))
    for n, parts in services.items():
        dst = os.path.join(classes_dir, *n.split("/"))
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        with open(dst, "wb") as f:
            f.write(b"\n".join(p.rstrip(b"\n") for p in parts) + b"\n")


# ---------------------------------------------------------------- staging ----
V_QUALIFIER = re.compile(r"-v(\d+)(?=-|$)")
ID_TAG = re.compile(r"<id\s+name=\"([^\"]+)\"\s*/>")
ID_TAG_OPEN = re.compile(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>")
ANDROID_ATTR_WITH_FORMAT = re.compile(
    r"<attr\s+(?:format=\"[^\"]*\"\s+name=\"(android:[^\"]+)\"|name=\"(android:[^\"]+)\"\s+format=\"[^\"]*\")\s*/>")
LSTAR = re.compile(r"<attr\s+name=\"android:lStar\"\s*/>")
STYLEABLE = re.compile(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", re.S)
ATTR_IN_STYLEABLE = re.compile(r"\s*<attr\b[^>]*?name=\"([^\"]+)\"[^>]*?(?:/>|>.*?</attr>)", re.S)


def dedupe_styleable_attrs(m):
    head, body, tail = m.group(1), m.group(2), m.group(3)
    seen = set()

    def keep(a):
        name = a.group(1)
        if name in seen:
            return ""
        seen.add(name)
        return a.group(0)

    return head + ATTR_IN_STYLEABLE.sub(keep, body) + tail


def transform_values(text):
    # (1) <id name="x"/> -> <item type="id" name="x"/>
    text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
    text = ID_TAG_OPEN.sub(r'<item type="id" name="\1"/>', text)
    # (5) android:lStar (API 31) is unknown to the API 29 framework-res: make it a local float attr
    text = LSTAR.sub('<attr name="android_lStar" format="float"/>', text)
    # (4) <attr format=".." name="android:X"/> -> <attr name="android:X"/>
    text = ANDROID_ATTR_WITH_FORMAT.sub(lambda m: '<attr name="%s"/>' % (m.group(1) or m.group(2)), text)
    # (4b) dedupe repeated <attr name=..> inside one declare-styleable
    text = STYLEABLE.sub(dedupe_styleable_attrs, text)
    return text


def transform_layout(text):
    # (3) ids defined in another library: "@id/x" -> "@+id/x"
    return text.replace('"@id/', '"@+id/')


def stage_res(src_res, dst_res, max_api):
    """Copy src_res to dst_res applying the rewrites; returns number of dropped folders."""
    dropped = 0
    for folder in sorted(os.listdir(src_res)):
        src_dir = os.path.join(src_res, folder)
        if not os.path.isdir(src_dir):
            continue
        m = V_QUALIFIER.search(folder)
        if m and int(m.group(1)) > max_api:
            # (2) folders for API levels the framework-res.apk does not know
            dropped += 1
            continue
        dst_dir = os.path.join(dst_res, folder)
        os.makedirs(dst_dir, exist_ok=True)
        kind = folder.split("-")[0]
        for name in os.listdir(src_dir):
            src = os.path.join(src_dir, name)
            dst = os.path.join(dst_dir, name)
            if name.endswith(".xml") and kind in ("values", "layout"):
                with open(src, encoding="utf-8") as f:
                    text = f.read()
                text = transform_values(text) if kind == "values" else transform_layout(text)
                with open(dst, "w", encoding="utf-8") as f:
                    f.write(text)
            else:
                shutil.copyfile(src, dst)
    return dropped


# ---------------------------------------------------------- R generation ----
def read_r_txt(path):
    """Return {(type, name): (jtype, value)} from an aapt/AGP R.txt."""
    out = {}
    if not os.path.exists(path):
        return out
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.strip().split(" ", 3)
            if len(parts) < 4:
                continue
            jtype, rtype, name, value = parts
            out[(rtype, name)] = (jtype, value)
    return out


def write_lib_r(gen_dir, package, lib_symbols, app_symbols):
    """Write <package>.R with the library's symbols and the app's final values."""
    by_type = {}
    missing = 0
    for (rtype, name), (jtype, _old) in lib_symbols.items():
        final = app_symbols.get((rtype, name))
        if final is None or final[0] != jtype:
            missing += 1
            value = "{ }" if jtype == "int[]" else "0"
        else:
            value = final[1]
        by_type.setdefault(rtype, []).append((jtype, name, value))
    pkg_dir = os.path.join(gen_dir, *package.split("."))
    os.makedirs(pkg_dir, exist_ok=True)
    lines = ["/* Generated by tools/android_res.py from the library's R.txt and the app's final ids. */",
             "package %s;" % package, "", "public final class R {", "    private R() {}"]
    for rtype in sorted(by_type):
        lines.append("    public static final class %s {" % rtype)
        lines.append("        private %s() {}" % rtype)
        for jtype, name, value in sorted(by_type[rtype], key=lambda x: x[1]):
            if jtype == "int[]":
                value = "{ " + value.strip().strip("{}").strip() + " }"
            lines.append("        public static final %s %s = %s;" % (jtype, name, value))
        lines.append("    }")
    lines.append("}")
    with open(os.path.join(pkg_dir, "R.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")
    return missing


def manifest_package(path):
    root = ET.parse(path).getroot()
    return root.get("package")


# ---------------------------------------------------------------- sources ----
def mirror_sources(roots, excludes_file, out):
    """Link every .kt/.java file of the roots, less the excluded paths, into out."""
    base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
    excluded = set()
    if excludes_file and os.path.exists(excludes_file):
        with open(excludes_file, encoding="utf-8") as f:
            excluded = {l.strip().rstrip("/") for l in f if l.strip() and not l.startswith("#")}
    shutil.rmtree(out, ignore_errors=True)
    kept = left = 0
    for root in roots:
        for dirpath, _dirs, files in os.walk(root):
            for name in files:
                if not name.endswith((".kt", ".java")):
                    continue
                src = os.path.join(dirpath, name)
                rel = os.path.relpath(src, base)
                parts = rel.split(os.sep)
                if any("/".join(parts[:i]) in excluded for i in range(1, len(parts) + 1)):
                    left += 1
                    continue
                dst = os.path.join(out, os.path.relpath(src, root))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(os.path.abspath(src), dst)
                kept += 1
    log("sources: %d compiled, %d left out (%s)" % (kept, left, excludes_file))


# ------------------------------------------------------------------ main ----
def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--manifest", required=True)
    ap.add_argument("--res", required=True, help="the app's res/ folder")
    ap.add_argument("--assets", required=True, help="the app's assets/ folder (may be absent)")
    ap.add_argument("--main-aars", required=True, help="list of main AAR files (dependency:build-classpath output)")
    ap.add_argument("--test-aars", required=True, help="list of test-only AAR files")
    ap.add_argument("--classes", required=True, help="main class output folder (AAR classes go there)")
    ap.add_argument("--test-classes", required=True, help="test class output folder (test AAR classes go there)")
    ap.add_argument("--work", required=True, help="scratch/output folder, e.g. target/aapt")
    ap.add_argument("--gen", required=True, help="generated R.java sources root")
    ap.add_argument("--test-config", required=True, help="test resources root for test_config.properties")
    ap.add_argument("--aapt", default="aapt")
    ap.add_argument("--framework", default="/usr/share/android-framework-res/framework-res.apk")
    ap.add_argument("--extra-package", action="append", default=[], help="another package given the app's R")
    ap.add_argument("--sources", default="", help="comma-separated source roots to mirror")
    ap.add_argument("--excludes", help="file listing paths left out of the build")
    ap.add_argument("--sources-out", help="folder the kept sources are mirrored into")
    ap.add_argument("--max-api", type=int, default=29, help="drop -vNN folders above this")
    a = ap.parse_args()

    t0 = time.time()
    for p in (a.manifest, a.res, a.framework):
        if not os.path.exists(p):
            sys.exit("missing %s (apt-get install -y aapt android-framework-res?)" % p)
    if shutil.which(a.aapt) is None and not os.path.exists(a.aapt):
        sys.exit("aapt not found: apt-get install -y aapt android-framework-res")

    if a.sources_out:
        mirror_sources(a.sources.split(","), a.excludes, a.sources_out)
    app_package = manifest_package(a.manifest)
    stage_root = os.path.join(a.work, "stage")
    shutil.rmtree(stage_root, ignore_errors=True)
    shutil.rmtree(a.gen, ignore_errors=True)
    os.makedirs(stage_root)
    os.makedirs(a.gen)

    aar_roots = []
    for kind, listing, classes in (("main", a.main_aars, a.classes), ("test", a.test_aars, a.test_classes)):
        files = read_path_list(listing)
        root = os.path.join(a.work, "aars", kind)
        shutil.rmtree(root, ignore_errors=True)
        unpack_aars(files, root, classes)
        aar_roots.append(root)
        log("unpacked %d %s AARs (classes -> %s)" % (len(files), kind, classes))

    libs = []  # (name, package, aar_dir, staged_res or None)
    for root in aar_roots:
        if not os.path.isdir(root):
            continue
        for name in sorted(os.listdir(root)):
            aar = os.path.join(root, name)
            man = os.path.join(aar, "AndroidManifest.xml")
            if not os.path.exists(man):
                continue
            pkg = manifest_package(man)
            res = os.path.join(aar, "res")
            staged = None
            if os.path.isdir(res) and os.listdir(res):
                staged = os.path.join(stage_root, name)
                dropped = stage_res(res, staged, a.max_api)
                if dropped:
                    log("%s: dropped %d folder(s) for API > %d" % (name, dropped, a.max_api))
            libs.append((name, pkg, aar, staged))
    log("staged %d AARs (%d with res) in %.1fs" % (len(libs), sum(1 for l in libs if l[3]), time.time() - t0))

    # The app's res comes first: with several -S, aapt lets the leftmost win.
    apk = os.path.join(a.work, "resources.ap_")
    cmd = [a.aapt, "package", "-f", "-m", "--auto-add-overlay", "-0", "arsc",
           "-M", a.manifest, "-I", a.framework,
           "-J", a.gen, "--output-text-symbols", a.work, "-F", apk, "-S", a.res]
    for _name, _pkg, _aar, staged in libs:
        if staged:
            cmd += ["-S", staged]
    if os.path.isdir(a.assets):
        cmd += ["-A", a.assets]
    t1 = time.time()
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if r.returncode != 0:
        print(r.stdout)
        sys.exit("aapt failed (%d)" % r.returncode)
    noise = [l for l in r.stdout.splitlines() if l.strip() and "warning" not in l.lower()]
    if noise:
        print("\n".join(noise[:40]))
    log("aapt package -> %s in %.1fs" % (apk, time.time() - t1))

    # aapt --output-text-symbols writes R.txt into the given folder
    app_symbols = read_r_txt(os.path.join(a.work, "R.txt"))
    if not app_symbols:
        sys.exit("aapt wrote no R.txt")
    # symbols per library package (two AARs sharing a package get the union)
    per_package = {}
    for name, pkg, aar, _staged in libs:
        if not pkg or pkg == app_package:
            continue
        lib_symbols = read_r_txt(os.path.join(aar, "R.txt"))
        if lib_symbols:  # a library without resources never reads its R class
            per_package.setdefault(pkg, ([], {}))
            per_package[pkg][0].append(name)
            per_package[pkg][1].update(lib_symbols)
    for pkg, (names, symbols) in sorted(per_package.items()):
        missing = write_lib_r(a.gen, pkg, symbols, app_symbols)
        if missing:
            log("%s (%s): %d symbol(s) not in the final table, set to 0" % ("+".join(names), pkg, missing))
    written = len(per_package)
    app_r = os.path.join(a.gen, *app_package.split("."), "R.java")
    for pkg in a.extra_package:
        with open(app_r, encoding="utf-8") as f:
            text = f.read().replace("package %s;" % app_package, "package %s;" % pkg, 1)
        os.makedirs(os.path.join(a.gen, *pkg.split(".")), exist_ok=True)
        with open(os.path.join(a.gen, *pkg.split("."), "R.java"), "w", encoding="utf-8") as f:
            f.write(text)
    log("wrote R.java for %s + %d library packages" % (", ".join([app_package] + a.extra_package), written))

    # Robolectric (binary resources) looks for this on the test class path. 4.18.1 reads
    # these three keys only (DefaultManifestFactory); assets are read from the apk (aapt -A).
    cfg_dir = os.path.join(a.test_config, "com", "android", "tools")
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % os.path.abspath(a.manifest))
        f.write("android_resource_apk=%s\n" % os.path.abspath(apk))
        f.write("android_custom_package=%s\n" % app_package)
    log("done in %.1fs" % (time.time() - t0))


if __name__ == "__main__":
    main()
