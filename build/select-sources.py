#!/usr/bin/env python3
"""Links the .kt/.java files that build/sources.txt names into target/selected, the folder both compilers read."""
import os, re, shutil, sys

root = os.path.abspath(sys.argv[1])
out = os.path.join(root, 'target', 'selected')
inc, exc = [], []
for line in open(os.path.join(root, 'build', 'sources.txt')):
    line = line.split('#', 1)[0].strip()
    if line:
        (exc if line.startswith('!') else inc).append(line.lstrip('!').rstrip('/'))
shutil.rmtree(out, ignore_errors=True)
for p in inc:
    full = os.path.join(root, p)
    if not os.path.exists(full):
        sys.exit('build/sources.txt: no such path: ' + p)
    files = [full] if os.path.isfile(full) else [os.path.join(d, f) for d, _, fs in os.walk(full) for f in fs]
    for f in files:
        rel = os.path.relpath(f, root)
        if not rel.endswith(('.kt', '.java')) or any(rel == x or rel.startswith(x + '/') for x in exc):
            continue
        dst = os.path.join(out, rel)
        if rel.endswith('.java'):
            # Kotlin finds a Java source by its package path under a source root, so Java files are
            # linked at target/selected/<package path>/<name>.java.
            m = re.search(r'^\s*package\s+([\w.]+)\s*;', open(f, errors='ignore').read(), re.M)
            dst = os.path.join(out, *(m.group(1).split('.') if m else []), os.path.basename(f))
        if not os.path.lexists(dst):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(f, dst)
