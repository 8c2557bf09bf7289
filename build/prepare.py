#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project root.

- Puts the classes of each AAR that Maven copied to target/aars on the class path: main AARs
  into target/classes, the test ones (androidx.test) into target/test-classes.
- Links the resources and writes R classes and Robolectric's test config (build/resources.py).
- Lays target/src-in: a tree of links to every source under src/main/java except those named in
  sources-out.tsv (path<TAB>reason), unless the first argument is "true" (compile everything
  but the kinds taken out of merged classes, *.kinds-out.*).
"""
import os, shutil, sys, zipfile

import resources

ROOT = os.getcwd()
TARGET = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")


def unpack_aars():
    aars = os.path.join(TARGET, "aars")
    if not os.path.isdir(aars):
        return
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        dest = os.path.join(TARGET, "test-classes" if name.startswith("androidx.test") else "classes")
        marker = os.path.join(TARGET, "aar-unpacked", name)
        if os.path.exists(marker):
            continue
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with aar.open(entry) as jar_data, zipfile.ZipFile(jar_data) as jar:
                        for item in jar.namelist():
                            if item.endswith((".class", ".kotlin_module")) or not item.endswith("/") and not item.startswith("META-INF/"):
                                jar.extract(item, dest)
        os.makedirs(os.path.dirname(marker), exist_ok=True)
        open(marker, "w").close()


def sources_out():
    out = set()
    path = os.path.join(ROOT, "sources-out.tsv")
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            line = line.rstrip("\n")
            if line and not line.startswith("#"):
                out.add(line.split("\t")[0])
    return out


def lay_sources(everything):
    out = set() if everything else sources_out()
    tree = os.path.join(TARGET, "src-in")
    shutil.rmtree(tree, ignore_errors=True)
    for folder, _, files in os.walk(SRC):
        for f in files:
            full = os.path.join(folder, f)
            rel = os.path.relpath(full, ROOT)
            if rel in out or ".kinds-out." in f:
                continue
            link = os.path.join(tree, os.path.relpath(full, SRC))
            os.makedirs(os.path.dirname(link), exist_ok=True)
            os.symlink(full, link)


if __name__ == "__main__":
    unpack_aars()
    resources.main()
    lay_sources(len(sys.argv) > 1 and sys.argv[1] == "true")
