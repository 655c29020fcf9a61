#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Mirrors src/main/java into target/src, less the sources given after --exclude (Ant-style
   patterns relative to src/main/java): both kotlinc and javac compile target/src.
2. Unpacks the AARs that maven-dependency-plugin copied to target/aars (and target/test-aars):
   classes.jar and libs/*.jar are exploded into target/classes (target/test-classes).
3. Runs Debian's aapt over src/main/res and the AARs' res (rewritten where aapt v1 and the
   API 29 framework can't read them): R for the app and its extra packages, target/resources.ap_,
   and an R for each library package with its own symbols and the app's final ids.
4. Compiles the native stand-ins in stubs/*/ (C, JNI) into target/native.
5. Writes Robolectric's test_config.properties.
Steps 2 and 3 are skipped when their inputs have not changed.

`python3 build/prepare.py --check OUT` only runs aapt over src/main/res and the AAR res of the
last Maven build, writing R.txt and R sources under OUT (a check of the resources alone).
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src/main/java")
RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "au.com.jalreto"
EXTRA_PACKAGES = ["au.com.fuel7eleven", "co.braviria.sdk"]


def glob_regex(pattern):
    """Ant-style: ** any path, * and ? within one name, [..] a set."""
    out, i = "", 0
    while i < len(pattern):
        c = pattern[i]
        if pattern.startswith("**", i):
            out, i = out + ".*", i + 2
            continue
        if c == "[":
            j = pattern.index("]", i)
            out, i = out + pattern[i:j + 1], j + 1
            continue
        out += "[^/]*" if c == "*" else "[^/]" if c == "?" else re.escape(c)
        i += 1
    return out + r"\Z"


def mirror_sources(excludes):
    dest = os.path.join(T, "src")
    shutil.rmtree(dest, ignore_errors=True)
    pats = [re.compile(glob_regex(p)) for p in excludes]
    for d, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), SRC)
            if any(p.match(rel) for p in pats):
                continue
            out = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            os.symlink(os.path.join(d, f), out)


def stamp(name, parts):
    """True when the inputs are unchanged since the last run of step `name`."""
    digest = hashlib.sha1("\n".join(parts).encode()).hexdigest()
    path = os.path.join(T, "stamps", name)
    if os.path.exists(path) and open(path).read() == digest:
        return True, path, digest
    return False, path, digest


def tree_state(top):
    if os.path.isfile(top):
        return ["%s %d %d" % (top, os.path.getsize(top), os.stat(top).st_mtime_ns)]
    out = []
    for d, _, files in os.walk(top):
        for f in sorted(files):
            p = os.path.join(d, f)
            out.append("%s %d %d" % (p, os.path.getsize(p), os.stat(p).st_mtime_ns))
    return sorted(out)


def explode(jar_bytes, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as z:
        for n in z.namelist():
            if n.endswith("/") or n.startswith("META-INF/versions") or n.endswith("module-info.class"):
                continue
            if n.startswith("META-INF/") and n.rsplit(".", 1)[-1] in ("SF", "RSA", "DSA", "EC"):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(n))


def unpack_aars():
    """Returns [(name, unpacked dir)] of the main AARs."""
    aars = []
    for folder, classes in (("aars", "classes"), ("test-aars", "test-classes")):
        src = os.path.join(T, folder)
        if not os.path.isdir(src):
            continue
        main = set(os.listdir(os.path.join(T, "aars"))) if folder == "test-aars" else set()
        for a in sorted(os.listdir(src)):
            if not a.endswith(".aar") or a in main:
                continue
            name = a[:-4]
            udir = os.path.join(T, "aar", name)
            done = os.path.join(udir, ".done")
            if not os.path.exists(done):
                shutil.rmtree(udir, ignore_errors=True)
                with zipfile.ZipFile(os.path.join(src, a)) as z:
                    for n in z.namelist():
                        if n.startswith("res/") or n in ("AndroidManifest.xml", "R.txt"):
                            z.extract(n, udir)
                    for n in z.namelist():
                        if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                            explode(z.read(n), os.path.join(T, classes))
                open(done, "w").close()
            if folder == "aars":
                aars.append((name, udir))
    return aars


def qualifier_version(dirname):
    m = re.search(r"-v(\d+)(-|$)", dirname)
    return int(m.group(1)) if m else 0


def rewrite_res(aars):
    """Copies each AAR's res into target/aar-res, rewritten for aapt v1; returns the res dirs."""
    out_root = os.path.join(T, "aar-res")
    shutil.rmtree(out_root, ignore_errors=True)
    macros, ids, dirs = {}, set(), []
    texts = {}
    for name, udir in aars:
        res = os.path.join(udir, "res")
        if not os.path.isdir(res):
            continue
        for sub in sorted(os.listdir(res)):
            if qualifier_version(sub) >= 30:
                continue
            for f in sorted(os.listdir(os.path.join(res, sub))):
                p = os.path.join(res, sub, f)
                data = open(p, "rb").read()
                if f.endswith(".xml"):
                    text = data.decode("utf-8")
                    if sub.startswith("values"):
                        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                            macros[m.group(1)] = m.group(2).strip()
                    texts[(name, sub, f)] = text
                else:
                    texts[(name, sub, f)] = data
    for text in list(texts.values()) + [open(p, encoding="utf-8").read() for p in app_res_xml()]:
        if isinstance(text, str):
            ids.update(re.findall(r'"@id/([\w.]+)"', text))
    seen_attrs = {}  # an attr two libraries declare with different formats keeps the first format
    for (name, sub, f), text in texts.items():
        if isinstance(text, str):
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            if sub.startswith("values"):
                def one_format(m):
                    fmt, attr = m.group(1), m.group(2)
                    if seen_attrs.setdefault(attr, fmt) != fmt:
                        return '<attr name="%s"' % attr
                    return m.group(0)
                text = re.sub(r'<attr format="([^"]*)" name="(\w+)"', one_format, text)
            text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
            if sub.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<font name="([^"]+)"', r'<item type="font" name="\1"', text)
                text = re.sub(r'(<item type="font" name="[^"]+"[^>]*>.*?)</font>', r"\1</item>", text, flags=re.S)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
                text = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r"<attr \1", text)
                text = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r"\1", text)
                text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            data = text.encode("utf-8")
        else:
            data = text
        out = os.path.join(out_root, name, sub, f)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "wb") as fh:
            fh.write(data)
    for name, _ in aars:
        if os.path.isdir(os.path.join(out_root, name)):
            dirs.append(os.path.join(out_root, name))
    extra = os.path.join(out_root, "_declared", "values")
    os.makedirs(extra)
    with open(os.path.join(extra, "ids.xml"), "w") as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        fh.write('  <attr name="android_lStar" format="float"/>\n')
        for i in sorted(ids):
            fh.write('  <item type="id" name="%s"/>\n' % i)
        fh.write("</resources>\n")
    dirs.append(os.path.dirname(extra))
    return dirs


def app_res():
    """src/main/res as aapt v1 takes it: it has no navigation type, so graphs go in as xml
    (their pinned numbers in public.xml too) and R gets a navigation class for them."""
    dest = os.path.join(T, "app-res")
    shutil.rmtree(dest, ignore_errors=True)
    graphs = set()
    if not os.path.isdir(RES):
        return None, graphs
    for sub in os.listdir(RES):
        nav = sub.split("-")[0] == "navigation"
        out_sub = "xml" + sub[len("navigation"):] if nav else sub
        os.makedirs(os.path.join(dest, out_sub), exist_ok=True)
        for f in os.listdir(os.path.join(RES, sub)):
            data = open(os.path.join(RES, sub, f), "rb").read()
            if nav:
                graphs.add(f.rsplit(".", 1)[0])
            if f.endswith(".xml"):
                data = data.replace(b"@navigation/", b"@xml/").replace(b'type="navigation"', b'type="xml"')
            with open(os.path.join(dest, out_sub, f), "wb") as fh:
                fh.write(data)
    return dest, graphs


def add_navigation_class(gen, graphs):
    for pkg in [PACKAGE] + EXTRA_PACKAGES:
        path = os.path.join(gen, *pkg.split("."), "R.java")
        text = open(path).read()
        m = re.search(r"public static final class xml \{(.*?)\n    \}", text, re.S)
        if not m:
            continue
        fields = [l for l in m.group(1).splitlines()
                  if re.search(r"int (\w+)=", l) and re.search(r"int (\w+)=", l).group(1) in graphs]
        block = "    public static final class navigation {\n%s\n    }\n" % "\n".join(fields)
        text = text[:m.start()] + block + "    " + text[m.start():]
        open(path, "w").write(text)


def app_res_xml():
    for d, _, files in os.walk(RES):
        for f in files:
            if f.endswith(".xml"):
                yield os.path.join(d, f)


def read_symbols(path):
    """R.txt lines: '<int|int[]> <type> <name> <value>'."""
    table = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(package, symbols, dest):
    types = {}
    for (t, n), (kind, value) in symbols.items():
        types.setdefault(t, []).append((n, kind, value))
    path = os.path.join(dest, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as fh:
        fh.write("package %s;\n\npublic final class R {\n" % package)
        for t in sorted(types):
            fh.write("  public static final class %s {\n" % t)
            for n, kind, value in sorted(types[t]):
                if kind == "int[]":
                    fh.write("    public static final int[] %s = %s;\n" % (n, value))
                else:
                    fh.write("    public static final int %s = %s;\n" % (n, value))
            fh.write("  }\n")
        fh.write("}\n")


def run_aapt(aars, out=T):
    """Into `out` other than target (--check OUT): only aapt, over the AAR res of the last build."""
    if out == T:
        res_dirs = rewrite_res(aars)
    else:
        top = os.path.join(T, "aar-res")
        res_dirs = [os.path.join(top, n) for n, _ in aars if os.path.isdir(os.path.join(top, n))]
        res_dirs.append(os.path.join(top, "_declared"))
    gen = os.path.join(out, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "-M", MANIFEST,
           "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(out, "resources.ap_"),
           "--output-text-symbols", out, "--extra-packages", ":".join(EXTRA_PACKAGES)]
    res, graphs = app_res()
    if res:
        cmd += ["-S", res]
    for d in res_dirs:
        cmd += ["-S", d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    add_navigation_class(gen, graphs)
    if out != T:
        return
    app = read_symbols(os.path.join(T, "R.txt"))
    done = {PACKAGE, *EXTRA_PACKAGES}
    for name, udir in aars:
        rtxt = os.path.join(udir, "R.txt")
        if not os.path.exists(rtxt) or not os.path.getsize(rtxt):
            continue
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(udir, "AndroidManifest.xml")).read()).group(1)
        if pkg in done:
            continue
        done.add(pkg)
        own = {k: app[k] for k in read_symbols(rtxt) if k in app}
        write_r(pkg, own, gen)


def build_native():
    jdk = os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("javac"))))
    out = os.path.join(T, "native")
    os.makedirs(out, exist_ok=True)
    for c in glob.glob(os.path.join(ROOT, "stubs", "*", "*.c")):
        lib = os.path.join(out, "lib%s.so" % os.path.basename(c)[:-2])
        if os.path.exists(lib) and os.path.getmtime(lib) > os.path.getmtime(c):
            continue
        subprocess.run(["gcc", "-shared", "-fPIC", "-O2", "-I", os.path.join(jdk, "include"),
                        "-I", os.path.join(jdk, "include", "linux"), "-o", lib, c], check=True)


def main():
    args = sys.argv[1:]
    if "--check" in args:
        out = args[args.index("--check") + 1]
        aars = [(n, os.path.join(T, "aar", n)) for n in sorted(os.listdir(os.path.join(T, "aar")))]
        run_aapt(aars, out)
        return
    excludes = args[args.index("--exclude") + 1:] if "--exclude" in args else []
    os.makedirs(os.path.join(T, "stamps"), exist_ok=True)
    mirror_sources(excludes)
    aars = unpack_aars()
    inputs = [a for a, _ in aars] + tree_state(RES) + tree_state(MANIFEST) + tree_state(__file__)
    same, path, digest = stamp("aapt", inputs)
    if not same or not os.path.exists(os.path.join(T, "R.txt")):
        run_aapt(aars)
        open(path, "w").write(digest)
    build_native()
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as fh:
        fh.write("android_merged_manifest=%s\n" % MANIFEST)
        fh.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        fh.write("android_custom_package=%s\n" % PACKAGE)


if __name__ == "__main__":
    main()
