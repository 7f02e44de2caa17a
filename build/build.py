#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), after dependency:build-classpath has written
target/libraries.txt:

1. unpacks each library AAR's classes.jar and libs/*.jar into target/classes, so that they are on
   the compile and test class path;
2. copies each AAR's res/ to target/libres/, filtering what Debian's old aapt can't read;
3. links every source file of src/main/java that build/left-out.txt does not name into
   target/app-src, the source root that Maven compiles;
4. runs aapt over src/main/res and the library resources against Android's framework-res.apk: it
   writes R.java for the app and each library package into target/app-src, and the resources APK
   that Robolectric loads through com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.environ.get('BUILD_DIR') or os.path.join(ROOT, 'target')
CLASSES = os.path.join(TARGET, 'classes')
APP_SRC = os.path.join(TARGET, 'app-src')
LIBRES = os.path.join(TARGET, 'libres')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.valtanix.myrealme'
NEWER_ATTRS = ['lStar']


def libraries():
    with open(os.path.join(TARGET, 'libraries.txt')) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack_jar(data, dest):
    with zipfile.ZipFile(data) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/') and n.endswith(('.SF', '.RSA', '.DSA')):
                continue
            if n.endswith('module-info.class'):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as w:
                w.write(z.read(n))


def filter_values(text):
    # <macro name="m">@color/x</macro>: old aapt knows no macros; inline each where it is used.
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value.strip())
    # An android: attribute in a styleable may not carry its own format for old aapt.
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    # Attributes newer than API 29's framework-res.
    text = re.sub(r'<attr name="android:(lStar|%s)"\s*/>' % '|'.join(NEWER_ATTRS), '', text)
    # A % dimen is a fraction: this aapt takes it only as an item of type dimen.
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    # <id name="x"/> is newer than this aapt: write it as an item of type id.
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    return text


def copy_res(src, dest, macros):
    for folder in os.listdir(src):
        m = re.search(r'-v(\d+)', folder)
        if m and int(m.group(1)) >= 30:
            continue  # API 30+ folders use attributes this framework-res lacks
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dest, folder, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if name.endswith('.xml'):
                text = open(path, encoding='utf-8').read()
                if folder.startswith('values'):
                    text = filter_values(text)
                else:
                    text = text.replace('@id/', '@+id/')
                    for mname, value in macros.items():
                        text = text.replace('@macro/' + mname, value.strip())
                text = re.sub(r'\?android:attr/lStar|\?attr/lStar|android:lStar="[^"]*"', '', text)
                text = re.sub(r'<item name="lStar"[^<]*</item>|<item name="android:lStar"[^<]*</item>', '', text)
                open(out, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(path, out)


def prepare_libraries():
    stamp = os.path.join(TARGET, 'libraries.done')
    libs = libraries()
    key = '\n'.join(libs)
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(LIBRES):
        return json_packages()
    shutil.rmtree(LIBRES, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    packages = []
    for lib in libs:
        if not lib.endswith('.aar'):
            continue
        name = os.path.basename(lib)[:-4]
        with zipfile.ZipFile(lib) as z:
            names = z.namelist()
            for n in names:
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    tmp = os.path.join(TARGET, 'tmp.jar')
                    with open(tmp, 'wb') as w:
                        w.write(z.read(n))
                    unpack_jar(tmp, CLASSES)
                    os.remove(tmp)
            manifest = z.read('AndroidManifest.xml').decode('utf-8') if 'AndroidManifest.xml' in names else ''
            m = re.search(r'package="([^"]+)"', manifest)
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            if m:
                packages.append(m.group(1))
            if res:
                raw = os.path.join(TARGET, 'aars', name)
                shutil.rmtree(raw, ignore_errors=True)
                for n in res:
                    out = os.path.join(raw, n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as w:
                        w.write(z.read(n))
    macros = {}
    for name in os.listdir(os.path.join(TARGET, 'aars')):
        vals = os.path.join(TARGET, 'aars', name, 'res', 'values', 'values.xml')
        if os.path.exists(vals):
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(vals, encoding='utf-8').read()))
    for name in sorted(os.listdir(os.path.join(TARGET, 'aars'))):
        copy_res(os.path.join(TARGET, 'aars', name, 'res'), os.path.join(LIBRES, name), macros)
    with open(os.path.join(TARGET, 'packages.txt'), 'w') as f:
        f.write('\n'.join(sorted(set(packages))))
    with open(stamp, 'w') as f:
        f.write(key)
    return json_packages()


def json_packages():
    return [p for p in open(os.path.join(TARGET, 'packages.txt')).read().split('\n') if p and p != APP_PACKAGE]


def left_out():
    names = set()
    with open(os.path.join(ROOT, 'build', 'left-out.txt')) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith('#'):
                names.add(line.split()[0])
    return names


def prepare_sources():
    shutil.rmtree(APP_SRC, ignore_errors=True)
    # BUILD_ALL=1 (development only) compiles every file, to see all errors at once.
    skip = set() if os.environ.get('BUILD_ALL') else left_out()
    src = os.path.join(ROOT, 'src', 'main', 'java')
    for d, _, files in os.walk(src):
        for n in files:
            path = os.path.join(d, n)
            rel = os.path.relpath(path, ROOT)
            if rel in skip:
                continue
            out = os.path.join(APP_SRC, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            os.symlink(path, out)


def run_aapt(packages):
    apk = os.path.join(TARGET, 'resources.apk')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', APP_SRC, '-F', apk,
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for name in sorted(os.listdir(LIBRES)):
        cmd += ['-S', os.path.join(LIBRES, name)]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(packages)]
    for pkg in [APP_PACKAGE] + packages:
        os.makedirs(os.path.join(APP_SRC, *pkg.split('.')), exist_ok=True)
    r = subprocess.run(cmd, capture_output=True, text=True)
    cache = os.path.join(TARGET, 'r-cache')
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        if not (os.environ.get('BUILD_ALL') and os.path.isdir(cache)):
            sys.exit('aapt failed')
        # Development only: go on with the resources of the last good run.
        sys.stderr.write('aapt failed: using the R classes of the last good run\n')
        shutil.copytree(cache, APP_SRC, dirs_exist_ok=True)
    elif os.environ.get('BUILD_ALL'):
        shutil.rmtree(cache, ignore_errors=True)
        shutil.copytree(APP_SRC, cache, ignore=lambda d, names: [n for n in names if os.path.isfile(os.path.join(d, n)) and n != 'R.java'])
    add_newer_attr_indexes()
    cfg = os.path.join(CLASSES, 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        if os.path.isdir(assets):
            f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def add_newer_attr_indexes():
    # Library code reads R.styleable.X_android_lStar, which this framework-res can't declare: give
    # each such index the value of the library's own X_lStar, which the same code reads next.
    for d, _, files in os.walk(APP_SRC):
        if 'R.java' not in files:
            continue
        path = os.path.join(d, 'R.java')
        text = open(path, encoding='utf-8').read()
        changed = False
        for attr in NEWER_ATTRS:
            for line, n, v in re.findall(r'(public static (?:final )?int (\w+)_%s = (\d+);)' % attr, text):
                if '%s_android_%s ' % (n, attr) not in text:
                    text = text.replace(line, line + '\n        public static final int %s_android_%s = %s;' % (n, attr, v))
                    changed = True
        if changed:
            open(path, 'w', encoding='utf-8').write(text)


if __name__ == '__main__':
    pk = prepare_libraries()
    prepare_sources()
    run_aapt(pk)
