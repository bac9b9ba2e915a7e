#!/usr/bin/env python3
"""Rewrites build-excluded.txt to the files that don't compile yet: starts from every file in, compiles,
leaves out each file the compilers report an error in, and repeats until the build compiles.
Usage (from the project root): python3 tools/fixpoint.py [extra mvn args, e.g. -Dbuild.dir=/tmp/x]"""
import os, re, shutil, subprocess, sys

root = os.getcwd()
listing = f'{root}/build-excluded.txt'
ERR = re.compile(r'src-included/(main|stubs)/([^:\s\[]+\.(?:kt|java))')
build = next((a.split('=', 1)[1] for a in sys.argv[1:] if a.startswith('-Dbuild.dir=')), f'{root}/target')
excluded = set(l.strip() for l in open(listing) if os.environ.get("FIXPOINT_RESUME") and l.strip() and not l.startswith("#"))
for n in range(40):
    with open(listing, 'w') as f:
        f.write('# Files the build leaves out because they do not compile yet (written by tools/fixpoint.py)\n')
        f.writelines(p + '\n' for p in sorted(excluded))
    shutil.rmtree(f'{build}/classes', ignore_errors=True)  # no class from an earlier round may stand in
    r = subprocess.run(['mvn', '-q', 'compile'] + sys.argv[1:], capture_output=True, text=True)
    out = re.sub(r'\x1b\[[0-9;]*m', '', r.stdout + r.stderr)
    if r.returncode == 0:
        print(f'round {n}: compiles, {len(excluded)} files left out')
        break
    bad = {('src/main/java/' if m.group(1) == 'main' else 'stubs/') + m.group(2)
           for line in out.splitlines() if line.startswith('[ERROR]') or line.startswith('e:')
           for m in [ERR.search(line)] if m}
    if not bad - excluded:
        sys.stdout.write(out[-5000:])
        sys.exit('build fails with no file to leave out')
    excluded |= bad
    print(f'round {n}: {len(bad)} files with errors, {len(excluded)} left out')
