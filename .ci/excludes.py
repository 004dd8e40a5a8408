#!/usr/bin/env python3
"""Finds which source files compile and writes the rest into pom.xml's exclude list.

Run from the project's root:  python3 .ci/excludes.py [--dry]
Compiles src/main/java and stubs/ with javac, drops each file that has an error, and repeats
until the rest compiles. The dropped files of src/main/java become pom.xml's excludes.
--dry only prints them. A file of stubs/ with an error is printed and fails the run.
"""
import os, re, subprocess, sys, tempfile

root = os.getcwd()
cp_file = os.path.join(root, "target", "cp.txt")
if not os.path.exists(cp_file):
    subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=" + cp_file,
                    "-Dmdep.includeScope=test"], check=True, stdout=subprocess.DEVNULL)
cp = open(cp_file).read().strip()

def sources(top):
    out = []
    for d, _, files in os.walk(top):
        out += [os.path.relpath(os.path.join(d, f), root) for f in files if f.endswith(".java")]
    return sorted(out)

included = sources("src/main/java")
stubs = sources("stubs") if os.path.isdir("stubs") else []
excluded = []
with tempfile.TemporaryDirectory() as tmp:
    while True:
        args = os.path.join(tmp, "args")
        with open(args, "w") as f:
            f.write("\n".join(included + stubs))
        r = subprocess.run(["javac", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8",
                            "-d", os.path.join(tmp, "out"), "-cp", cp, "@" + args],
                           capture_output=True, text=True)
        if r.returncode == 0:
            break
        bad = set(re.findall(r"^(\S+\.java):\d+: error", r.stderr, re.M))
        bad_stubs = sorted(b for b in bad if b.startswith("stubs/"))
        if bad_stubs or not bad:
            print(r.stderr[-6000:])
            sys.exit("stubs/ must compile" if bad_stubs else "javac failed with no file named")
        excluded += sorted(bad)
        included = [f for f in included if f not in bad]

    # Tests compile against what compiled above; a test that does not is left out the same way.
    tests = sources("src/test/java") if os.path.isdir("src/test/java") else []
    test_excluded = []
    while tests:
        with open(args, "w") as f:
            f.write("\n".join(tests))
        r = subprocess.run(["javac", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8",
                            "-d", os.path.join(tmp, "test-out"),
                            "-cp", os.path.join(tmp, "out") + os.pathsep + cp, "@" + args],
                           capture_output=True, text=True)
        if r.returncode == 0:
            break
        bad = set(re.findall(r"^(\S+\.java):\d+: error", r.stderr, re.M))
        if not bad:
            sys.exit(r.stderr[-6000:])
        test_excluded += sorted(bad)
        tests = [f for f in tests if f not in bad]

excluded.sort()
test_excluded.sort()
print(f"{len(included)} files compile, {len(excluded)} left out; tests left out: {len(test_excluded)}")
if "--dry" in sys.argv:
    print("\n".join(excluded + test_excluded))
    sys.exit(0)
pom = open("pom.xml").read()
lines = "".join(f"\n            <exclude>{f[len('src/main/java/'):]}</exclude>" for f in excluded)
pom = re.sub(r"(<!-- First-commit files that do not compile yet[^>]*-->)(\s*<exclude>.*?</exclude>)*",
             lambda m: m.group(1) + lines, pom, flags=re.S)
lines = "".join(f"\n            <testExclude>{f[len('src/test/java/'):]}</testExclude>"
                for f in test_excluded)
pom = re.sub(r"(<!-- Tests that do not compile yet -->)(\s*<testExclude>.*?</testExclude>)*",
             lambda m: m.group(1) + lines, pom, flags=re.S)
open("pom.xml", "w").write(pom)
