#!/usr/bin/env python3
"""Resources step, called by build/prepare.py (Maven generate-sources), from the project root.

Debian's aapt 1 links src/main/res and the AARs' res/ against API 29's framework-res.apk:
- Each AAR's res/ is rewritten into target/res/aars/<aar>: aapt2-only syntax becomes aapt 1's
  (<id>, <macro>, <overlayable>, N% dimens, inline <aapt:attr>, styleable repeats, @+id names),
  folders qualified v31 and above are left out, and so is every attribute or item that names an
  android: resource API 29's framework doesn't make public (android:lStar, system colours, ...).
- One `aapt package` writes target/resources.ap_ and R.txt (target/res/r).
- R classes go to target/generated-sources/r: the whole table for the app's packages, and for
  each library package the symbols of its own R.txt, with the linked values.
- target/test-classes/com/android/tools/test_config.properties tells Robolectric where the
  manifest, the resource apk and the R package are.
The work is skipped when no input changed.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.steps.app.steps", "com.steps.app", "com.steps.app.steps.v3", "app", "app.resources"]
ANDROID = "http://schemas.android.com/apk/res/android"
AAPT = "http://schemas.android.com/aapt"
NAMESPACES = {"android": ANDROID, "app": "http://schemas.android.com/apk/res-auto", "aapt": AAPT,
              "tools": "http://schemas.android.com/tools", "xliff": "urn:oasis:names:tc:xliff:document:1.2"}
for prefix, uri in NAMESPACES.items():
    ET.register_namespace(prefix, uri)

ROOT = os.getcwd()
TARGET = os.path.join(ROOT, "target")
WORK = os.path.join(TARGET, "res")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
MAIN_RES = os.path.join(ROOT, "src", "main", "res")
APK = os.path.join(TARGET, "resources.ap_")
R_OUT = os.path.join(TARGET, "generated-sources", "r")
FRAMEWORK_REF = re.compile(r"[@?]android:(?:(\w+)/)?([\w.]+)")
MACRO_REF = re.compile(r"@macro/([\w.]+)")


def framework_public():
    """type -> names that API 29's framework makes public."""
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    public = {}
    for m in re.finditer(r"spec resource 0x\w+ android:(\w+)/([\w.]+): flags=0x(\w+)", dump):
        if int(m.group(3), 16) & 0x40000000:
            public.setdefault(m.group(1), set()).add(m.group(2))
    return public


class AarRes:
    """Rewrites one AAR's res/ for aapt 1."""

    def __init__(self, public, out):
        self.public, self.out = public, out
        self.macros, self.ids, self.declared_ids = {}, set(), set()

    def known(self, text):
        """False if text names an android: resource that API 29 lacks."""
        for m in FRAMEWORK_REF.finditer(text or ""):
            kind = m.group(1) or "attr"
            if m.group(2) not in self.public.get(kind, ()):
                return False
        return True

    def unmacro(self, text, depth=0):
        if text and "@macro/" in text and depth < 10:
            return self.unmacro(MACRO_REF.sub(lambda m: self.macros.get(m.group(1), m.group(0)), text), depth + 1)
        return text

    def fix_values(self, root):
        for el in list(root):
            tag = el.tag
            if tag in ("macro", "overlayable"):
                root.remove(el)
                continue
            if tag == "id":
                el.tag = "item"
                el.set("type", "id")
            if el.tag == "item" and el.get("type") == "id":
                self.declared_ids.add(el.get("name"))
            if tag == "dimen" and (el.text or "").strip().endswith("%"):
                el.tag = "item"
                el.set("type", "dimen")
                el.set("format", "fraction")
            name = el.get("name", "")
            if name.startswith("android:") and tag == "attr" and name[8:] not in self.public.get("attr", ()):
                root.remove(el)
                continue
            el.text = self.unmacro(el.text)
            if not self.known(el.text):
                root.remove(el)
                continue
            if tag == "declare-styleable":
                seen = set()
                for attr in list(el):
                    aname = attr.get("name", "")
                    if aname in seen or aname.startswith("android:") and aname[8:] not in self.public.get("attr", ()):
                        el.remove(attr)
                        continue
                    seen.add(aname)
                    if aname.startswith("android:"):
                        attr.attrib.pop("format", None)
            else:
                for child in list(el):
                    cname = child.get("name", "")
                    child.text = self.unmacro(child.text)
                    if (cname.startswith("android:") and cname[8:] not in self.public.get("attr", ())
                            or not self.known(child.text) or not self.known("".join(child.itertext()))):
                        el.remove(child)

    def fix_xml(self, el, folder, base, extracted):
        """Drops unknown android: attributes, resolves macros, moves <aapt:attr> into files of their own."""
        for key in list(el.attrib):
            value = self.unmacro(el.attrib[key])
            if key.startswith("{%s}" % ANDROID) and key.split("}")[1] not in self.public.get("attr", ()) \
                    or not self.known(value):
                del el.attrib[key]
                continue
            el.attrib[key] = value
            if value.startswith("@+id/"):
                self.ids.add(value[5:])
        for child in list(el):
            if child.tag == "{%s}attr" % AAPT:
                inner = [c for c in child if isinstance(c.tag, str)]
                el.remove(child)
                if not inner:
                    continue
                name = "%s_aapt_%d" % (base, len(extracted))
                extracted.append((name, inner[0]))
                prefix, _, attr = child.get("name", "").rpartition(":")
                el.set("{%s}%s" % (NAMESPACES[prefix], attr) if prefix else attr, "@%s/%s" % (folder.split("-")[0], name))
            else:
                self.fix_xml(child, folder, base, extracted)

    def write(self, tree_root, path):
        os.makedirs(os.path.dirname(path), exist_ok=True)
        ET.ElementTree(tree_root).write(path, encoding="utf-8", xml_declaration=True)

    def run(self, aar):
        entries = []
        for entry in aar.namelist():
            parts = entry.split("/")
            if len(parts) != 3 or parts[0] != "res" or not parts[2]:
                continue
            if any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) >= 31 for q in parts[1].split("-")[1:]):
                continue
            entries.append((parts[1], parts[2], entry))
        parsed = {}
        for folder, name, entry in entries:
            if name.endswith(".xml"):
                try:
                    parsed[entry] = ET.fromstring(aar.read(entry))
                except ET.ParseError:
                    pass
            if folder.startswith("values") and entry in parsed:
                for el in parsed[entry].iter("macro"):
                    self.macros[el.get("name")] = (el.text or "").strip()
        for folder, name, entry in entries:
            path = os.path.join(self.out, folder, name)
            root = parsed.get(entry)
            if root is None:
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(aar.read(entry))
            elif folder.startswith("values"):
                self.fix_values(root)
                self.write(root, path)
            else:
                extracted = []
                self.fix_xml(root, folder, name[:-4], extracted)
                self.write(root, path)
                while extracted:
                    inline_name, inline = extracted.pop(0)
                    more = []
                    self.fix_xml(inline, folder, inline_name, more)
                    self.write(inline, os.path.join(self.out, folder, inline_name + ".xml"))
                    extracted.extend(more)
        ids = sorted(self.ids - self.declared_ids)
        if ids:
            os.makedirs(os.path.join(self.out, "values"), exist_ok=True)
            with open(os.path.join(self.out, "values", "aapt_ids.xml"), "w") as f:
                f.write("<resources>\n%s</resources>\n" % "".join('  <item type="id" name="%s"/>\n' % i for i in ids))


def read_symbols(text):
    """R.txt -> ({(type, name): value}, {styleable: {attr: id}}), in file order."""
    plain, styleables, arrays, current = {}, {}, {}, None
    for line in text.splitlines():
        m = re.match(r"int(\[\])? (\w+) (\w+) (.*)", line.strip())
        if not m:
            continue
        array, kind, name, value = m.groups()
        if kind != "styleable":
            plain[(kind, name)] = int(value, 16)
        elif array:
            current = name
            arrays[name] = [int(v, 16) for v in re.findall(r"0x\w+", value)]
            styleables[name] = {}
        elif current and name.startswith(current + "_") and int(value) < len(arrays[current]):
            styleables[current][name[len(current) + 1:]] = arrays[current][int(value)]
    return plain, styleables


def write_r(package, plain, styleables):
    """One R class: constants, and each styleable's attrs sorted by id with their indexes."""
    by_type = {}
    for (kind, name), value in plain.items():
        by_type.setdefault(kind, []).append("    public static final int %s = 0x%08x;\n" % (name, value))
    for name, attrs in styleables.items():
        order = sorted(attrs, key=lambda a: (attrs[a], a))
        lines = by_type.setdefault("styleable", [])
        lines.append("    public static final int[] %s = { %s };\n" % (name, ", ".join("0x%08x" % attrs[a] for a in order)))
        lines += ["    public static final int %s_%s = %d;\n" % (name, a, i) for i, a in enumerate(order)]
    path = os.path.join(R_OUT, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write("/* Written by build/resources.py from aapt's R.txt. */\npackage %s;\n\npublic final class R {\n" % package)
        for kind in sorted(by_type):
            f.write("  public static final class %s {\n%s  }\n" % (kind, "".join(by_type[kind])))
        f.write("}\n")


def write_r_classes(r_txt, libraries):
    """The whole table for the app's packages; each library's own symbols for its package. A
    styleable keeps the android: attrs that API 29 lacks, with their ids from the library's R.txt,
    so that library code finds them on newer SDKs; a library symbol left out of the link is 0."""
    plain, styleables = read_symbols(open(r_txt, encoding="utf-8").read())
    for lib_plain, lib_styleables in libraries.values():
        for name, attrs in lib_styleables.items():
            if name in styleables:
                for attr, value in attrs.items():
                    if attr.startswith("android_") and value >> 24 == 1:
                        styleables[name].setdefault(attr, value)
    for package in APP_PACKAGES:
        write_r(package, plain, styleables)
    for package, (lib_plain, lib_styleables) in sorted(libraries.items()):
        if package not in APP_PACKAGES:
            write_r(package, {k: plain.get(k, 0) for k in lib_plain},
                    {n: {a: v for a, v in styleables[n].items() if a in attrs} for n, attrs in lib_styleables.items()
                     if n in styleables})


def stamp(aars):
    digest = hashlib.sha1(open(__file__, "rb").read())
    paths = [MANIFEST] + [os.path.join(aars, n) for n in sorted(os.listdir(aars))]
    for folder, _, files in os.walk(MAIN_RES):
        paths += [os.path.join(folder, f) for f in sorted(files)]
    for p in sorted(paths):
        st = os.stat(p)
        digest.update(("%s %d %d\n" % (p, st.st_size, st.st_mtime_ns)).encode())
    return digest.hexdigest()


def test_config():
    path = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, APK, APP_PACKAGES[0]))


def main():
    aars = os.path.join(TARGET, "aars")
    done = os.path.join(WORK, "stamp")
    key = stamp(aars)
    if os.path.exists(APK) and os.path.exists(done) and open(done).read() == key:
        test_config()
        return
    shutil.rmtree(WORK, ignore_errors=True)
    shutil.rmtree(R_OUT, ignore_errors=True)
    public = framework_public()
    res_dirs, libraries = [], {}
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            names = aar.namelist()
            manifest = aar.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in names else ""
            package = re.search(r'package="([\w.]+)"', manifest)
            if package and "R.txt" in names:
                lib_plain, lib_styleables = libraries.setdefault(package.group(1), ({}, {}))
                more_plain, more_styleables = read_symbols(aar.read("R.txt").decode("utf-8"))
                lib_plain.update(more_plain)
                for styleable, attrs in more_styleables.items():
                    lib_styleables.setdefault(styleable, {}).update(attrs)
            if any(n.startswith("res/") and not n.endswith("/") for n in names):
                out = os.path.join(WORK, "aars", name[:-4])
                AarRes(public, out).run(aar)
                res_dirs.append(out)
    r_txt = os.path.join(WORK, "r")
    os.makedirs(r_txt)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
               "-I", FRAMEWORK, "-S", MAIN_RES]
    for d in res_dirs:
        command += ["-S", d]
    command += ["-J", r_txt, "-F", APK, "--output-text-symbols", r_txt]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit("aapt package failed")
    write_r_classes(os.path.join(r_txt, "R.txt"), libraries)
    test_config()
    with open(done, "w") as f:
        f.write(key)


if __name__ == "__main__":
    main()
