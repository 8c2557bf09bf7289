#!/usr/bin/env python3
"""Reads a Maven compile log (stdin or a file) and prints its errors by folder of src/main/java.

  mvn -B compile -Dall.sources=true > all.log; python3 build/errors.py all.log
prints, for each folder, the files with errors and the count, then the error lines with
--lines. With --files it prints only the paths (as in sources-out.tsv), one a line.
"""
import collections, re, sys

PATTERN = re.compile(r"^\[ERROR\] (?:file://)?\S*?/(?:src-in|src/main/java)/(\S+?\.(?:kt|java))[:\[](.*)$")


def main(argv):
    args = [a for a in argv if not a.startswith("--")]
    text = open(args[0], encoding="utf-8", errors="replace") if args else sys.stdin
    errors = collections.defaultdict(list)
    for line in text:
        m = PATTERN.match(line.rstrip("\n"))
        if m:
            errors["src/main/java/" + m.group(1)].append(m.group(2))
    if "--files" in argv:
        for path in sorted(errors):
            print(path)
        return
    folders = collections.defaultdict(list)
    for path in errors:
        folders[path.rsplit("/", 1)[0]].append(path)
    for folder in sorted(folders):
        paths = sorted(folders[folder])
        print(f"{folder}: {len(paths)} files, {sum(len(errors[p]) for p in paths)} errors")
        for p in paths:
            print(f"  {p.rsplit('/', 1)[1]}: {len(errors[p])}")
            if "--lines" in argv:
                for e in errors[p]:
                    print(f"    {e}")


if __name__ == "__main__":
    main(sys.argv[1:])
