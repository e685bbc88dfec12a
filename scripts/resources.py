#!/usr/bin/env python3
"""Build step that Maven runs in generate-sources (argument: the target directory).

1. Links src/main/java and stubs/ into target/src, less the files on build-exclude.txt.
2. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar and
   libs/*.jar into target/classes, its res/ into target/aar-res/<name>, rewritten so that
   Debian's aapt v1 (API 29 framework) reads it.
3. Runs aapt: the app's R, an R for each library package trimmed to the symbols of its R.txt,
   and target/resources.ap_ for Robolectric.
4. Writes com/android/tools/test_config.properties, which tells Robolectric where the app is.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target'))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.dradedor.sjmfztmh'
SOURCE_ROOTS = [os.path.join(ROOT, 'src/main/java'), os.path.join(ROOT, 'stubs')]


def excluded():
    paths = set()
    with open(os.path.join(ROOT, 'build-exclude.txt'), encoding='utf-8') as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith('#'):
                paths.add(line.split()[0])
    return paths


def link_sources(src):
    skip = excluded()
    shutil.rmtree(src, ignore_errors=True)
    for root in SOURCE_ROOTS:
        for d, _, files in os.walk(root):
            for name in files:
                path = os.path.join(d, name)
                rel = os.path.relpath(path, root)
                if rel in skip or not name.endswith(('.kt', '.java')):
                    continue
                out = os.path.join(src, rel)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                os.symlink(path, out)


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+):', out))


ANDROID_ATTR = re.compile(r'\s+android:(\w+)="[^"]*"')
STYLE_ITEM = re.compile(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>')
ATTR_TAG = re.compile(r'<attr\b([^>]*?)(/?)>')
MACRO = re.compile(r'<macro name="(\w+)">([^<]*)</macro>')


def rewrite_res(src, dst, known, macros):
    """Copies one library's res/ to dst in the form aapt v1 accepts."""
    for d in os.listdir(src):
        version = re.search(r'-v(\d+)$', d)
        if version and int(version.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for name in os.listdir(os.path.join(src, d)):
            path = os.path.join(src, d, name)
            if not name.endswith('.xml'):
                shutil.copy(path, os.path.join(dst, d, name))
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
            text = ANDROID_ATTR.sub(lambda m: m.group(0) if m.group(1) in known else '', text)
            if d.startswith('values'):
                text = MACRO.sub('', text)
                text = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="(\w+)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                text = STYLE_ITEM.sub(lambda m: m.group(0) if m.group(1) in known else '', text)
                text = ATTR_TAG.sub(lambda m: android_attr(m, known), text)
                text = drop_duplicate_attrs(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            with open(os.path.join(dst, d, name), 'w', encoding='utf-8') as f:
                f.write(text)


def android_attr(m, known):
    """An android: attr in values loses its format; one newer than API 29 becomes android_X."""
    name = re.search(r'name="([\w:]+)"', m.group(1))
    if not name or not name.group(1).startswith('android:'):
        return m.group(0)
    attr = name.group(1)[len('android:'):]
    if attr in known:
        return '<attr name="android:%s"%s>' % (attr, m.group(2))
    rest = re.sub(r'\s*name="[\w:]+"', '', m.group(1))
    if 'format=' not in rest:
        rest += ' format="reference|string|integer|boolean|color|float|dimension"'
    return '<attr name="android_%s"%s%s>' % (attr, rest, m.group(2))


def drop_duplicate_attrs(text):
    """Keeps the first of repeated attr lines inside each declare-styleable."""
    out, seen = [], None
    for line in text.split('\n'):
        if '<declare-styleable' in line:
            seen = set()
        elif '</declare-styleable' in line:
            seen = None
        m = re.search(r'<attr name="([\w:]+)"\s*/>', line)
        if seen is not None and m:
            if m.group(1) in seen:
                continue
            seen.add(m.group(1))
        out.append(line)
    return '\n'.join(out)


def unpack_aars(classes):
    libs = []
    aars = os.path.join(TARGET, 'aars')
    for aar in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        name = aar[:-4]
        out = os.path.join(TARGET, 'aar', name)
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            z.extractall(out)
        libdir = os.path.join(out, 'libs')
        jars = [os.path.join(out, 'classes.jar')] + (
            [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')] if os.path.isdir(libdir) else [])
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        # Kotlin finds top-level functions through META-INF/*.kotlin_module.
                        if entry.endswith('.kotlin_module') or (entry.endswith('.class') and not entry.startswith('META-INF/')):
                            z.extract(entry, classes)
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([\w.]+)"', manifest).group(1)
        libs.append((name, out, package))
    return libs


def read_symbols(path):
    symbols = {}
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            parts = line.rstrip('\n').split(' ', 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_r(src, package, wanted, merged):
    types = {}
    for (kind, name) in wanted:
        if (kind, name) in merged:
            types.setdefault(kind, []).append((name,) + merged[(kind, name)])
    if not types:
        return
    lines = ['package %s;' % package, '', 'public final class R {']
    for kind in sorted(types):
        lines.append('  public static final class %s {' % kind)
        for name, java, value in sorted(types[kind]):
            if java == 'int[]':
                value = '{ %s }' % value.strip('{} ')
            lines.append('    public static %s %s = %s;' % (java, name, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(src, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')


def main():
    src = os.path.join(TARGET, 'src')
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    link_sources(src)
    libs = unpack_aars(classes)

    known = framework_attrs()
    macros = {}
    for _, out, _ in libs:
        for values in [os.path.join(out, 'res', 'values', 'values.xml')]:
            if os.path.exists(values):
                macros.update(MACRO.findall(open(values, encoding='utf-8').read()))
    res_dirs = []
    for name, out, _ in libs:
        if os.path.isdir(os.path.join(out, 'res')) and os.listdir(os.path.join(out, 'res')):
            dst = os.path.join(TARGET, 'aar-res', name)
            shutil.rmtree(dst, ignore_errors=True)
            rewrite_res(os.path.join(out, 'res'), dst, known, macros)
            res_dirs += ['-S', dst]

    gen = os.path.join(TARGET, 'r-gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-S', os.path.join(ROOT, 'src/main/res')] + res_dirs + [
           '-I', FRAMEWORK, '-J', gen, '--output-text-symbols', gen, '-F', apk]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    shutil.copy(os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java'),
                os.path.join(src, *APP_PACKAGE.split('.'), 'R.java'))
    merged = read_symbols(os.path.join(gen, 'R.txt'))
    packages = {}
    for _, out, package in libs:
        if package != APP_PACKAGE:
            packages.setdefault(package, set()).update(read_symbols(os.path.join(out, 'R.txt')))
    for package, wanted in packages.items():
        write_r(src, package, wanted, merged)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_merged_assets=%s\n' % (assets if os.path.isdir(assets) else os.path.join(TARGET, 'assets')))
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
