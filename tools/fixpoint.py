#!/usr/bin/env python3
"""Brings files of src/main/java into the build: takes the candidates off pending-sources.txt,
compiles (mvn -o compile), puts every file that fails back on the list, and repeats until the
build compiles.

  python3 tools/fixpoint.py                 # candidates: every file on the list
  python3 tools/fixpoint.py 'app/common/**' com/lanrivik/base/   # candidates: those patterns
  python3 tools/fixpoint.py --none          # only put failing files back
"""
import fnmatch
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PENDING = os.path.join(ROOT, 'pending-sources.txt')
STAGED = 'target/staged-sources/'


def read_pending():
    header, files = [], []
    for line in open(PENDING, encoding='utf-8'):
        s = line.rstrip('\n')
        (header if s.startswith('#') or not s.strip() else files).append(s)
    return header, files


def write_pending(header, files):
    with open(PENDING, 'w', encoding='utf-8') as f:
        f.write('\n'.join(header + sorted(set(files))) + '\n')


def compile_errors():
    p = subprocess.run(['mvn', '-o', '-B', '-q', 'compile'], cwd=ROOT, capture_output=True, text=True)
    out = p.stdout + p.stderr
    bad = set()
    for m in re.finditer(r'(?:file://)?' + re.escape(os.path.join(ROOT, STAGED)) + r'([^\s:\[]+\.(?:kt|java))', out):
        bad.add(m.group(1))
    return p.returncode, bad, out


def main(args):
    header, files = read_pending()
    if args and args[0] == '--none':
        candidates = set()
    elif args:
        pats = [a + '**' if a.endswith('/') else a for a in args]
        candidates = {f for f in files if any(fnmatch.fnmatch(f, p) for p in pats)}
    else:
        candidates = set(files)
    pending = set(files) - candidates
    print(f'{len(candidates)} candidates, {len(pending)} stay pending')
    for round_no in range(1, 60):
        write_pending(header, pending)
        rc, bad, out = compile_errors()
        if rc == 0:
            print(f'round {round_no}: compiles; {len(candidates - pending)} files brought in, {len(pending)} pending')
            return 0
        bad -= pending
        if not bad:
            print(out[-6000:])
            print('build fails outside src/main/java files (see above)')
            return 1
        print(f'round {round_no}: {len(bad)} failing files put back')
        pending |= bad
    return 1


if __name__ == '__main__':
    sys.exit(main(sys.argv[1:]))
