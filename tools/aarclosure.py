#!/usr/bin/env python3
"""Walks the POMs of the given roots (g:a:v ...) the way Gradle resolves them (highest version wins)
and prints the flattened closure as g:a:v:type, one per line. Missing POMs are fetched with mvn.
Used once to write the dependency list of pom.xml; the build itself does not run it."""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

REPO = os.path.expanduser('~/.m2/repository')
SKIP = re.compile(r'^(org\.jetbrains\.kotlin:kotlin-stdlib.*|org\.jetbrains:annotations|com\.android\.support:.*|'
                  r'com\.google\.j2objc:.*|org\.checkerframework:.*|com\.google\.dagger:dagger-lint-aar)$')


def pom_path(g, a, v):
    return f'{REPO}/{g.replace(".", "/")}/{a}/{v}/{a}-{v}.pom'


def fetch(coords):
    need = [c for c in coords if not os.path.exists(pom_path(*c))]
    def one(c):
        subprocess.run(['mvn', '-q', 'dependency:get', f'-Dartifact={c[0]}:{c[1]}:{c[2]}:pom', '-Dtransitive=false'],
                       capture_output=True)
    with ThreadPoolExecutor(8) as ex:
        list(ex.map(one, need))


def strip(tag):
    return tag.split('}')[-1]


def kids(el, name):
    return [c for c in el if strip(c.tag) == name] if el is not None else []


def kid(el, name):
    k = kids(el, name)
    return k[0] if k else None


def text(el, name, d=None):
    k = kid(el, name)
    return k.text.strip() if k is not None and k.text else d


_cache = {}


def model(g, a, v):
    """properties, dependencyManagement versions, packaging and deps of a POM with its parents."""
    key = (g, a, v)
    if key in _cache:
        return _cache[key]
    fetch([key])
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        _cache[key] = None
        return None
    root = ET.parse(p).getroot()
    props, managed = {}, {}
    par = kid(root, 'parent')
    if par is not None:
        pm = model(text(par, 'groupId'), text(par, 'artifactId'), text(par, 'version'))
        if pm:
            props.update(pm['props'])
            managed.update(pm['managed'])
    props['project.version'] = v
    props['project.groupId'] = g
    pe = kid(root, 'properties')
    for pr in (list(pe) if pe is not None else []):
        props[strip(pr.tag)] = (pr.text or '').strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    for d in kids(kid(kid(root, 'dependencyManagement'), 'dependencies'), 'dependency'):
        dg, da, dv = sub(text(d, 'groupId', '')), sub(text(d, 'artifactId', '')), sub(text(d, 'version', ''))
        if text(d, 'scope') == 'import' and dv:
            bm = model(dg, da, clean(dv))
            if bm:
                for k2, v2 in bm['managed'].items():
                    managed.setdefault(k2, v2)
        else:
            managed[(dg, da)] = dv
    deps = []
    for d in kids(kid(root, 'dependencies'), 'dependency'):
        if text(d, 'optional') == 'true' or text(d, 'scope', 'compile') not in ('compile', 'runtime'):
            continue
        dg, da = sub(text(d, 'groupId', '')), sub(text(d, 'artifactId', ''))
        dv = sub(text(d, 'version', '') or managed.get((dg, da), ''))
        if dv:
            deps.append((dg, da, clean(dv)))
    m = {'props': props, 'managed': managed, 'deps': deps, 'packaging': text(root, 'packaging', 'jar')}
    _cache[key] = m
    return m


def clean(v):
    v = v.strip()
    if v.startswith('[') or v.startswith('('):
        parts = [x for x in v.strip('[]()').split(',') if x.strip()]
        return parts[0].strip()
    return v


def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r'[.\-]', v)], v


def main(roots):
    chosen = {}
    for r in roots:
        g, a, v = r.split(':')[:3]
        chosen[(g, a)] = v
    while True:
        seen, new = set(), dict(chosen)
        stack = [(g, a, chosen[(g, a)]) for r in roots for g, a in [tuple(r.split(':')[:2])]]
        while stack:
            g, a, v = stack.pop()
            v = new.get((g, a), v)
            if (g, a) in seen:
                continue
            seen.add((g, a))
            m = model(g, a, v)
            if not m:
                continue
            for dg, da, dv in m['deps']:
                if SKIP.match(f'{dg}:{da}'):
                    continue
                if (dg, da) not in new or vkey(dv) > vkey(new[(dg, da)]):
                    new[(dg, da)] = dv
                stack.append((dg, da, new[(dg, da)]))
        new = {k: v for k, v in new.items() if k in seen}
        if new == chosen:
            break
        chosen = new
    for (g, a), v in sorted(chosen.items()):
        m = model(g, a, v)
        pk = m['packaging'] if m else 'jar'
        print(f'{g}:{a}:{v}:{"aar" if pk == "aar" else "jar"}')


if __name__ == '__main__':
    main(sys.argv[1:])
