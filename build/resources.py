#!/usr/bin/env python3
"""Resources step, called by build/prepare.py (Maven generate-sources), from the project root.

Debian's aapt 1 links src/main/res and the AARs' res/ against API 29's framework-res.apk:
- Each AAR's res/ is rewritten into target/res/aars/<aar>: aapt2-only syntax becomes aapt 1's
  (<id>, <macro>, <overlayable>, N% dimens, inline <aapt:attr>, styleable repeats, @+id names),
  folders qualified v31 and above are left out, and so is every attribute or item that names an
  android: resource API 29's framework doesn't make public (android:lStar, system colours, ...).
- One `aapt package` writes target/resources.ap_ and R.txt (target/res/r). aapt 1 must number
  attr as the first type, while the code's numeric ids follow aapt2's alphabetical type order
  (anim 0x01, attr 0x04, ...): src/main/res goes in with its <public> ids' type bytes set to aapt
  1's order, and afterwards every type byte in the table, its binary XML files and R.txt is moved
  to aapt2's order, by type name.
- R classes go to target/generated-sources/r: the whole table for the app's packages, and for
  each library package the symbols of its own R.txt, with the linked values.
- target/test-classes/com/android/tools/test_config.properties tells Robolectric where the
  manifest, the resource apk and the R package are.
The work is skipped when no input changed.
"""
import hashlib, os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.steps.app.steps", "com.steps.app", "com.steps.app.steps.v3", "app", "app.resources", "app.imagesave"]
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
# The code's numeric ids follow aapt2's type bytes (types in alphabetical order). aapt 1 must put
# attr first, so it links with attr and anim swapped (pins in src/main/res rewritten to match), and
# the linked table and files get every type byte moved to these afterwards.
TYPE_IDS = {t: i + 1 for i, t in enumerate(
    "anim animator array attr bool color dimen drawable font id integer interpolator layout menu mipmap plurals "
    "raw string style xml".split())}
AAPT1_TYPE_IDS = dict(TYPE_IDS, attr=1, anim=TYPE_IDS["attr"])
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


def copy_main_res(out):
    """src/main/res for aapt 1: each <public> id gets aapt 1's type byte for its type."""
    def pin(m):
        kind, value = re.search(r'type="(\w+)"', m.group(0)), re.search(r'id="0x(\w+)"', m.group(0))
        if not kind or not value or kind.group(1) not in AAPT1_TYPE_IDS:
            return m.group(0)
        rid = int(value.group(1), 16) & 0xff00ffff | AAPT1_TYPE_IDS[kind.group(1)] << 16
        return m.group(0).replace(value.group(0), 'id="0x%08x"' % rid)
    shutil.copytree(MAIN_RES, out)
    for folder, _, files in os.walk(out):
        for f in files:
            path = os.path.join(folder, f)
            if os.path.basename(folder).startswith("values") and f.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                if "<public" in text:
                    with open(path, "w", encoding="utf-8") as w:
                        w.write(re.sub(r"<public\b[^>]*>", pin, text))


class TypeMove:
    """Moves every type byte of the app's package (0x7f) in a linked table and its binary XML files."""
    REFERENCES = (0x01, 0x02, 0x07, 0x08)  # Res_value types that hold a resource id

    def __init__(self, arsc):
        self.move = {}
        pos = struct.unpack_from("<H", arsc, 2)[0]
        while pos < len(arsc):
            kind, header, size = struct.unpack_from("<HHI", arsc, pos)
            if kind == 0x0200 and struct.unpack_from("<I", arsc, pos + 8)[0] == 0x7f:
                type_strings = pos + struct.unpack_from("<I", arsc, pos + 268)[0]
                names = self.pool_strings(arsc, type_strings)
                spare = max(TYPE_IDS.values()) + 1
                for i, name in enumerate(names):
                    if name in TYPE_IDS:
                        self.move[i + 1] = TYPE_IDS[name]
                for i, name in enumerate(names):
                    if i + 1 not in self.move and name != "<empty>" and name:
                        self.move[i + 1] = spare
                        spare += 1
                self.names = {self.move[i + 1]: name for i, name in enumerate(names) if i + 1 in self.move}
            pos += size

    @staticmethod
    def pool_strings(data, pos):
        count, _, flags, start = struct.unpack_from("<IIII", data, pos + 8)
        strings = []
        for i in range(count):
            at = pos + start + struct.unpack_from("<I", data, pos + 28 + 4 * i)[0]
            if flags & 0x100:
                at += 2 if data[at] & 0x80 else 1
                n = data[at] & 0x7f
                if data[at] & 0x80:
                    n = (n << 8) | data[at + 1]
                    at += 1
                strings.append(data[at + 1:at + 1 + n].decode("utf-8"))
            else:
                n = struct.unpack_from("<H", data, at)[0]
                strings.append(data[at + 2:at + 2 + 2 * n].decode("utf-16-le"))
        return strings

    def rid(self, value):
        if value >> 24 == 0x7f and (value >> 16) & 0xff in self.move:
            return value & 0xff00ffff | self.move[(value >> 16) & 0xff] << 16
        return value

    def value(self, data, at):
        """A Res_value at `at`."""
        if data[at + 3] in self.REFERENCES:
            struct.pack_into("<I", data, at + 4, self.rid(struct.unpack_from("<I", data, at + 4)[0]))

    def table(self, arsc):
        data = bytearray(arsc)
        out = data[:struct.unpack_from("<H", data, 2)[0]]
        pos = len(out)
        while pos < len(data):
            kind, header, size = struct.unpack_from("<HHI", data, pos)
            chunk = data[pos:pos + size]
            if kind == 0x0200 and struct.unpack_from("<I", chunk, 8)[0] == 0x7f:
                chunk = self.package(chunk)
            out += chunk
            pos += size
        struct.pack_into("<I", out, 4, len(out))
        return bytes(out)

    def package(self, chunk):
        header = struct.unpack_from("<H", chunk, 2)[0]
        type_strings, _, key_strings = struct.unpack_from("<III", chunk, 268)
        names = ["<empty>"] * max(self.move.values())
        for new, name in self.names.items():
            names[new - 1] = name
        pool = self.utf16_pool(names)
        keys_size = struct.unpack_from("<I", chunk, key_strings + 4)[0]
        keys = chunk[key_strings:key_strings + keys_size]
        rest = chunk[max(key_strings + keys_size, type_strings + struct.unpack_from("<I", chunk, type_strings + 4)[0]):]
        pos = 0
        while pos < len(rest):
            kind, head, size = struct.unpack_from("<HHI", rest, pos)
            if kind in (0x0201, 0x0202):
                rest[pos + 8] = self.move.get(rest[pos + 8], rest[pos + 8])
            if kind == 0x0201:
                self.entries(rest, pos, head)
            pos += size
        head = bytearray(chunk[:header])
        struct.pack_into("<IIII", head, 268, header, len(names), header + len(pool), struct.unpack_from("<I", chunk, 280)[0])
        out = head + pool + keys + rest
        struct.pack_into("<I", out, 4, len(out))
        return out

    def entries(self, data, pos, head):
        count, start = struct.unpack_from("<II", data, pos + 12)
        for i in range(count):
            offset = struct.unpack_from("<I", data, pos + head + 4 * i)[0]
            if offset == 0xffffffff:
                continue
            at = pos + start + offset
            size, flags = struct.unpack_from("<HH", data, at)
            if flags & 0x0001:
                parent, maps = struct.unpack_from("<II", data, at + 8)
                struct.pack_into("<I", data, at + 8, self.rid(parent))
                at += size
                for _ in range(maps):
                    struct.pack_into("<I", data, at, self.rid(struct.unpack_from("<I", data, at)[0]))
                    self.value(data, at + 4)
                    at += 12
            else:
                self.value(data, at + size)

    @staticmethod
    def utf16_pool(names):
        offsets, strings = [], bytearray()
        for name in names:
            offsets.append(len(strings))
            strings += struct.pack("<H", len(name)) + name.encode("utf-16-le") + b"\0\0"
        strings += b"\0" * (-len(strings) % 4)
        start = 28 + 4 * len(names)
        return struct.pack("<HHIIIIII", 0x0001, 28, start + len(strings), len(names), 0, 0, start, 0) \
            + b"".join(struct.pack("<I", o) for o in offsets) + strings

    def xml(self, data):
        """A binary XML file: its attribute ids and reference values."""
        data = bytearray(data)
        pos = struct.unpack_from("<H", data, 2)[0]
        while pos < len(data):
            kind, head, size = struct.unpack_from("<HHI", data, pos)
            if kind == 0x0180:
                for at in range(pos + head, pos + size, 4):
                    struct.pack_into("<I", data, at, self.rid(struct.unpack_from("<I", data, at)[0]))
            elif kind == 0x0102:
                start, attr_size, count = struct.unpack_from("<HHH", data, pos + head + 8)
                for i in range(count):
                    self.value(data, pos + head + start + i * attr_size + 12)
            elif kind == 0x0104:
                self.value(data, pos + head + 4)
            pos += size
        return bytes(data)

    def apk(self, path):
        moved = path + ".moved"
        with zipfile.ZipFile(path) as src, zipfile.ZipFile(moved, "w") as out:
            for info in src.infolist():
                data = src.read(info)
                if info.filename == "resources.arsc":
                    data = self.table(data)
                elif info.filename.endswith(".xml") and data[:4] == b"\x03\x00\x08\x00":
                    data = self.xml(data)
                out.writestr(info, data)
        os.replace(moved, path)

    def symbols(self, text):
        return re.sub(r"0x7f\w{6}", lambda m: "0x%08x" % self.rid(int(m.group(0), 16)), text)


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
    """r_txt: the text of the linked table's R.txt."""
    """The whole table for the app's packages; each library's own symbols for its package. A
    styleable keeps the android: attrs that API 29 lacks, with their ids from the library's R.txt,
    so that library code finds them on newer SDKs; a library symbol left out of the link is 0."""
    plain, styleables = read_symbols(r_txt)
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
    main_res = os.path.join(WORK, "main")
    copy_main_res(main_res)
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
               "-I", FRAMEWORK, "-S", main_res]
    for d in res_dirs:
        command += ["-S", d]
    command += ["-J", r_txt, "-F", APK, "--output-text-symbols", r_txt]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit("aapt package failed")
    with zipfile.ZipFile(APK) as apk:
        move = TypeMove(apk.read("resources.arsc"))
    move.apk(APK)
    write_r_classes(move.symbols(open(os.path.join(r_txt, "R.txt"), encoding="utf-8").read()), libraries)
    test_config()
    with open(done, "w") as f:
        f.write(key)


if __name__ == "__main__":
    main()
