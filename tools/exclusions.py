#!/usr/bin/env python3
"""Writes pom.xml's lists of what is in the build; used by tools/fixpoint.sh.

exclusions.py <list>           the compiler's excludes: every source under src/main/java that the list
                               (of sources in the build) lacks; a whole folder as dir/** or dir/* where
                               nothing in it is in, else file by file
exclusions.py --kotlin <list>  the Kotlin plugin's source files: the .kt files of the list
exclusions.py --kotlin-needs <kt list> <java list> <classes>
                               prints the Kotlin files of the list whose classes name a Java source that
                               the java list lacks; if any, removes the classes of all Kotlin files listed
"""
import os, re, sys

root = "src/main/java/"

def write(marker, end_marker, body):
    pom = open("pom.xml").read()
    start = pom.index("\n", pom.index(marker)) + 1
    end = pom.index(end_marker, start)
    open("pom.xml", "w").write(pom[:start] + body + pom[end:])

if sys.argv[1] == "--kotlin":
    kts = [l.strip() for l in open(sys.argv[2]) if l.strip().endswith(".kt")]
    write("<!-- kotlin sources -->", "              </sourceDirs>",
          "".join("                <sourceDir>${project.basedir}/%s</sourceDir>\n" % k for k in kts))
    sys.exit(0)

if sys.argv[1] == "--kotlin-needs":
    kts, java, classes = {l.strip() for l in open(sys.argv[2])}, {l.strip() for l in open(sys.argv[3])}, sys.argv[4]
    out = {f[len(root):-5] for f in (os.path.join(d, n) for d, _, ns in os.walk(root) for n in ns)
           if f.endswith(".java") and f not in java}
    made, bad = [], set()
    for d, _, names in os.walk(classes):
        for n in (n for n in names if n.endswith(".class")):
            b = open(os.path.join(d, n), "rb").read()
            kt = re.search(rb"[\w$-]+\.kt\b", b)
            src = kt and os.path.join(root + os.path.relpath(d, classes), kt.group().decode())
            if src in kts:
                made.append(os.path.join(d, n))
                if any(x.split("$")[0] in out or x[1:].split("$")[0] in out for x in re.findall(r"[\w/$]+", b.decode("latin-1"))):
                    bad.add(src)
    for f in made if bad else []:
        os.remove(f)
    print("".join(f + "\n" for f in sorted(bad)), end="")
    sys.exit(0)

keep = {l.strip()[len(root):] for l in open(sys.argv[1]) if l.strip().startswith(root)}
files = sorted(os.path.join(d, n)[len(root):] for d, _, names in os.walk(root)
               for n in names if n.endswith((".java", ".kt")))
out = set(f for f in files if f not in keep and not f.startswith("com/meltavex/owner/R$"))

def below(folder):
    return [f for f in files if f.startswith(folder + "/")]

lines, done = [], set()
for f in sorted(out):
    if f in done:
        continue
    folder, best = os.path.dirname(f), None
    while folder:  # climb while everything below the folder is out
        fs = below(folder)
        if fs and all(x in out for x in fs):
            best, folder = folder, os.path.dirname(folder)
        else:
            break
    if best:
        lines.append(best + "/**")
        done.update(below(best))
        continue
    here = [x for x in files if os.path.dirname(x) == os.path.dirname(f)]
    if len(here) > 1 and all(x in out for x in here):
        lines.append(os.path.dirname(f) + "/*")
        done.update(here)
    else:
        lines.append(f)
        done.add(f)

write("<!-- out of the build (README names why) -->", "          </excludes>",
      "".join("            <exclude>%s</exclude>\n" % l for l in lines))
print(len(lines), "exclude lines,", len(out), "files out,", len(keep), "in")
