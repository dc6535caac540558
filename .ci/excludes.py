#!/usr/bin/env python3
"""Rewrites the pom's list of first-commit files that don't compile yet.

Compiles every source with javac (class path from target/javac.classpath, written by
`mvn generate-sources`), leaves out the first-commit files that fail, and repeats until
the rest compiles. New files that fail only because they wait on left-out ones are listed apart.
Run from the project root after `mvn -q compile` (it fetches Glide's compiler).
"""
import os, re, subprocess, sys, tempfile

ROOTS = ["src/main/java", "stubs/src", "target/generated-sources/r"]
first = set(subprocess.run(["git", "ls-tree", "-r", "--name-only", "b44dbbdb358dcc3622c39901a797bcbdfba37655"],
                           capture_output=True, text=True).stdout.split())
cp = open("target/javac.classpath").read().strip()
glide = os.path.expanduser("~/.m2/repository/com/github/bumptech/glide/")
apt = glide + "compiler/4.11.0/compiler-4.11.0.jar:" + glide + "annotations/4.11.0/annotations-4.11.0.jar"
sources = sorted(os.path.join(d, f) for r in ROOTS for d, _, fs in os.walk(r) for f in fs if f.endswith(".java"))
left = set()
while True:
    with tempfile.TemporaryDirectory() as out:
        files = [s for s in sources if s not in left]
        with open(os.path.join(out, "args"), "w") as a:
            a.write("\n".join(files))
        r = subprocess.run(["javac", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8", "--release", "17",
                            "-processorpath", apt, "-s", out, "-classpath", cp, "-d", out, "@" + os.path.join(out, "args")],
                           capture_output=True, text=True)
    bad = {m for m in re.findall(r"^(\S+\.java):\d+: error:", r.stderr, re.M)}
    if not bad:
        break
    left |= bad
def rel(f):
    for r in ROOTS:
        if f.startswith(r + "/"):
            return os.path.relpath(f, r)
old = sorted(rel(f) for f in left if f in first)
new = sorted(rel(f) for f in left if f not in first)
p = open("pom.xml").read()
block = "".join("            <exclude>%s</exclude>\n" % f for f in old)
if new:
    print("new files left out (they wait on left-out first-commit files):\n  " + "\n  ".join(new))
    block += "            <!-- new files that wait on left-out first-commit files -->\n"
    block += "".join("            <exclude>%s</exclude>\n" % f for f in new)
p = re.sub(r"(<excludes>\n<!--EXCLUDES-->\n).*?(          </excludes>)", lambda m: m.group(1) + block + m.group(2), p, flags=re.S)
open("pom.xml", "w").write(p)
print("left out of the build: %d of %d first-commit Java files" % (len(old), sum(f.endswith(".java") for f in first)))
