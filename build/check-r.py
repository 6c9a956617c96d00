#!/usr/bin/env python3
"""Lists every ru.sylavan.app R.<type>.<name> that src/main/java names and checks each one is in the
generated R.java. Usage: build/check-r.py [project dir] [R.java]. Exits 1 listing the missing ones."""
import os, re, sys
base = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
rjava = sys.argv[2] if len(sys.argv) > 2 else os.path.join(base, 'target/generated-sources/r/ru/sylavan/app/R.java')
have, cur = set(), None
for line in open(rjava):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        cur = m.group(1)
        continue
    m = re.match(r'\s*public static final int(?:\[\])? (\w+)\s*=', line)
    if m and cur:
        have.add(cur + '.' + m.group(1))
named = {}
for dp, _, fns in os.walk(os.path.join(base, 'src/main/java')):
    for fn in fns:
        if not fn.endswith(('.kt', '.java')):
            continue
        p = os.path.join(dp, fn)
        s = open(p, errors='replace').read()
        imports = re.findall(r'^import\s+([\w.]+\.R)\s*;?\s*$', s, re.M)
        # Files importing another package's R (e.g. spay.sdk.R) are left out; so are qualified
        # references to library R classes (android.R, com.google.android.material.R ...).
        app_r = 'ru.sylavan.app.R' in imports or not imports
        for m in re.finditer(r'(?<![\w])((?:[a-z]\w*\.)*)R\.(\w+)\.(\w+)', s):
            q = m.group(1).rstrip('.')
            if q == 'ru.sylavan.app' or (q == '' and app_r):
                named.setdefault(m.group(2) + '.' + m.group(3), os.path.relpath(p, base))
missing = sorted(k for k in named if k not in have)
print('R check: %d names, %d missing' % (len(named), len(missing)))
for k in missing:
    print('  R.%s  (%s)' % (k, named[k]))
sys.exit(1 if missing else 0)
