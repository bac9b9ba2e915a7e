#!/usr/bin/env python3
"""generate-sources step of the Maven build (run by exec-maven-plugin):
1. target/src-included/{main,stubs}: src/main/java and stubs/ less the files listed in build-excluded.txt
   (paths from the project root; hard links);
2. each AAR's classes.jar and libs/*.jar unpacked into target/classes (test-scope AARs: target/test-classes);
3. each AAR's res/ copied through an aapt1 compatibility filter into target/android/res/<aar>/;
4. aapt (Debian's, against framework-res.apk) builds R.java for the app and every library package,
   and target/android/resources.ap_ for Robolectric;
5. target/test-classes/com/android/tools/test_config.properties points Robolectric at them.
Usage: android_res.py BASEDIR TARGETDIR PACKAGE EXCLUDED_LIST"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
base, target, package, listing = sys.argv[1:5]
res_out = f'{target}/android/res'


def src_included():
    excluded = set()
    if os.path.exists(listing):
        for line in open(listing):
            line = line.split('#')[0].strip()
            if line:
                excluded.add(line)
    shutil.rmtree(f'{target}/src-included', ignore_errors=True)
    for src, out in (('src/main/java', 'main'), ('stubs', 'stubs')):
        os.makedirs(f'{target}/src-included/{out}', exist_ok=True)
        for root, _, files in os.walk(f'{base}/{src}'):
            for f in files:
                rel = os.path.relpath(os.path.join(root, f), f'{base}/{src}')
                if f'{src}/{rel}' in excluded:
                    continue
                os.makedirs(f'{target}/src-included/{out}/{os.path.dirname(rel)}', exist_ok=True)
                try:
                    os.link(os.path.join(root, f), f'{target}/src-included/{out}/{rel}')
                except OSError:
                    shutil.copy(os.path.join(root, f), f'{target}/src-included/{out}/{rel}')


def unpack_classes(aars, dest):
    stamp = f'{dest}/.aar-classes'
    names = '\n'.join(sorted(os.path.basename(a) for a in aars))
    if os.path.exists(stamp) and open(stamp).read() == names:
        return
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
            for j in jars:
                with zipfile.ZipFile(z.open(j)) as jz:
                    for n in jz.namelist():
                        if n.endswith('/') or n == 'META-INF/MANIFEST.MF' or n.endswith('module-info.class') \
                                or n.startswith('META-INF/versions/'):
                            continue
                        jz.extract(n, dest)
    os.makedirs(dest, exist_ok=True)
    open(stamp, 'w').write(names)


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)', out))


KNOWN = set()
STANDINS = set()
MACROS = {}
ANDROID_ATTR = re.compile(r'\s+android:(\w+)="[^"]*"')


def drop_unknown_attrs(text):
    return ANDROID_ATTR.sub(lambda m: m.group(0) if m.group(1) in KNOWN else '', text)


def fix_values(text):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<id(\s+name="[^"]+")\s*/>', r'<item type="id"\1/>', text)
    text = re.sub(r'<id(\s+name="[^"]+")\s*>\s*</id>', r'<item type="id"\1/>', text)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>[^<]*</macro>', '', text)
    text = re.sub(r'<dimen(\s+name="[^"]+")>([^<]*%)</dimen>', r'<item type="dimen"\1 format="fraction">\2</item>', text)

    def styleable(m):
        body, seen, out = m.group(2), set(), []
        for a in re.finditer(r'<attr\b([^>]*?)(/>|>.*?</attr>)', body, re.S):
            name, whole = re.search(r'name="([^"]+)"', a.group(1)).group(1), a.group(0)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith('android:'):
                short = name[8:]
                if short in KNOWN:
                    whole = f'<attr name="{name}"/>'
                else:
                    STANDINS.add(short)
                    whole = f'<attr name="android_{short}"/>'
            out.append(whole)
        return m.group(1) + '\n'.join(out) + '</declare-styleable>'
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in KNOWN else '', text, flags=re.S)
    return text


AAPT_ATTR = re.compile(r'<aapt:attr\s+name="android:(\w+)"\s*>\s*(.*?)\s*</aapt:attr>', re.S)


def fix_xml(text, folder, dest_root, stem, counter):
    def inline(m):
        kind = 'animator' if 'animation' in m.group(1).lower() else 'drawable'
        counter[0] += 1
        name = f'{stem}__inline{counter[0]}'
        body = m.group(2)
        first = re.match(r'(<\w[\w:.]*)', body).group(1)
        ns = ' xmlns:android="http://schemas.android.com/apk/res/android"'
        body = body.replace(first, first + ns, 1) if 'xmlns:android' not in body.split('>')[0] else body
        os.makedirs(f'{dest_root}/{kind}', exist_ok=True)
        with open(f'{dest_root}/{kind}/{name}.xml', 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n' + fix_xml(body, kind, dest_root, name, [0]))
        return f'__ATTR__{m.group(1)}__@{kind}/{name}__'
    while AAPT_ATTR.search(text):
        text = AAPT_ATTR.sub(inline, text)
    # move the extracted references onto the parent element as attributes
    for attr, ref in re.findall(r'__ATTR__(\w+)__(@\w+/\w+)__', text):
        token = f'__ATTR__{attr}__{ref}__'
        pos = text.index(token)
        open_tag = text.rfind('>', 0, pos)
        gt = open_tag - 1 if text[open_tag - 1] == '/' else open_tag
        text = text[:gt] + f' android:{attr}="{ref}"' + text[gt:pos] + text[pos + len(token):]
    text = re.sub(r'"@id/', '"@+id/', text)
    return drop_unknown_attrs(text)


def copy_res(aar, name):
    dest = f'{res_out}/{name}'
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        entries = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if not entries:
            return None
        for n in entries:
            folder = n.split('/')[1]
            v = re.search(r'-v(\d+)(-|$)', folder)
            if v and int(v.group(1)) >= 30:
                continue
            data = z.read(n)
            path = f'{dest}/{n[4:]}'
            os.makedirs(os.path.dirname(path), exist_ok=True)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                for k, val in MACROS.items():
                    text = text.replace(f'@macro/{k}"', f'{val}"').replace(f'>@macro/{k}<', f'>{val}<')
                if folder.startswith('values'):
                    text = fix_values(text)
                else:
                    text = fix_xml(text, folder, dest, os.path.basename(n)[:-4], [0])
                data = text.encode('utf-8')
            with open(path, 'wb') as f:
                f.write(data)
    return dest


def aar_package(aar):
    with zipfile.ZipFile(aar) as z:
        if 'AndroidManifest.xml' not in z.namelist():
            return None
        m = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8'))
        return m.group(1) if m else None


def main():
    src_included()
    main_aars = sorted(glob.glob(f'{target}/aars/main/*.aar'))
    test_aars = sorted(glob.glob(f'{target}/aars/test/*.aar'))
    unpack_classes(main_aars, f'{target}/classes')
    unpack_classes(test_aars, f'{target}/test-classes')
    KNOWN.update(framework_attrs())
    for aar in main_aars:
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n.startswith('res/values') and n.endswith('.xml'):
                    for k, val in re.findall(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', z.read(n).decode('utf-8')):
                        MACROS[k] = val.strip()
    dirs, packages = [], []
    for aar in main_aars:
        name = os.path.basename(aar)[:-4]
        d = copy_res(aar, name)
        if d:
            dirs.append(d)
        p = aar_package(aar)
        if p and p != package and p not in packages:
            packages.append(p)
    stand = f'{res_out}/zz-stand-ins/values'
    os.makedirs(stand, exist_ok=True)
    with open(f'{stand}/attrs.xml', 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for a in sorted(STANDINS):
            f.write(f'  <attr name="android_{a}" format="reference|string|color|dimension|float|integer|boolean"/>\n')
        f.write('</resources>\n')
    dirs.append(f'{res_out}/zz-stand-ins')
    gen = f'{target}/generated-sources/aapt'
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', f'{base}/src/main/AndroidManifest.xml',
           '-I', FRAMEWORK, '-S', f'{base}/src/main/res']
    for d in dirs:
        cmd += ['-S', d]
    assets = f'{base}/src/main/assets'
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(packages), '-J', gen, '-F', f'{target}/android/resources.ap_']
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stderr)
        sys.exit(r.returncode)
    cfg = f'{target}/test-classes/com/android/tools'
    os.makedirs(cfg, exist_ok=True)
    with open(f'{cfg}/test_config.properties', 'w') as f:
        f.write(f'android_resource_apk={target}/android/resources.ap_\n')
        f.write(f'android_merged_manifest={base}/src/main/AndroidManifest.xml\n')
        if os.path.isdir(assets):
            f.write(f'android_merged_assets={assets}\n')
        f.write(f'android_custom_package={package}\n')


main()
