#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run by the pom (exec-maven-plugin).

  android_build.py main   unpacks the compile AARs' classes into target/classes, compiles
                          src/main/res with every AAR's res through Debian's aapt1 into
                          target/resources.ap_ and the libraries' R classes, and writes
                          Robolectric's test_config.properties
  android_build.py test   unpacks the test AARs' classes into target/test-classes
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'su.selromex.lovecounter'


def unpack_classes(aar_dir, out_dir, work):
    for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(work, name)
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar'))
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith('/') or entry.startswith('META-INF/versions/') \
                                or entry.endswith('module-info.class'):
                            continue
                        target = os.path.join(out_dir, entry)
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with z.open(entry) as src, open(target, 'wb') as dst:
                            shutil.copyfileobj(src, dst)
        yield name, dest


def framework_names():
    """type/name of every resource that API 29's framework-res holds."""
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], check=True,
                         capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/\w+)', out))


def fix_res(src, dest, known):
    """Copies a library's res folder so that aapt1 reads it (see BUILD-NOTES.md)."""
    shutil.copytree(src, dest)
    for path in glob.glob(os.path.join(dest, '*', '*.xml')):
        folder = os.path.basename(os.path.dirname(path))
        with open(path, encoding='utf-8') as f:
            text = f.read()
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        fixed = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', fixed)
        fixed = fixed.replace('<attr name="android:lStar"/>',
                              '<attr name="android_lStar" format="float"/>')
        api = re.search(r'-v(\d+)', folder)
        if api and int(api.group(1)) >= 30:
            def missing(kind, name):
                return f'{kind}/{name}' not in known

            # value elements (items, colours, dimens...) naming or referring to a missing android attribute or resource
            def drop_item(m):
                body = m.group(0)
                for kind, name in re.findall(r'[@?]android:(?:(\w+)/)?(\w+)', body):
                    if missing(kind or 'attr', name):
                        return ''
                attr = re.search(r'name="android:(\w+)"', body)
                if attr and missing('attr', attr.group(1)):
                    return ''
                return body
            fixed = re.sub(r'<(\w+) [^>]*>[^<]*</\1>|<item [^>]*/>', drop_item, fixed)
            fixed = re.sub(r'<attr name="android:(\w+)"\s*/>',
                           lambda m: '' if missing('attr', m.group(1)) else m.group(0), fixed)

            # XML attributes that are missing, or whose value refers to a missing resource
            def drop_attr(m):
                name, value = m.group(1), m.group(2)
                if missing('attr', name):
                    return ''
                ref = re.match(r'[@?]android:(?:(\w+)/)?(\w+)', value)
                if ref and missing(ref.group(1) or 'attr', ref.group(2)):
                    return ''
                return m.group(0)
            fixed = re.sub(r'\s+android:(\w+)="([^"]*)"', drop_attr, fixed)
        if fixed != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(fixed)


def main(mode):
    target = os.path.abspath('target')
    if mode == 'test':
        for _ in unpack_classes(os.path.join(target, 'aars', 'test'),
                                os.path.join(target, 'test-classes'),
                                os.path.join(target, 'aar', 'test')):
            pass
        return
    classes = os.path.join(target, 'classes')
    res_copies = os.path.join(target, 'aar-res')
    shutil.rmtree(res_copies, ignore_errors=True)
    known = framework_names()
    res_dirs, packages = [], []
    for name, dest in unpack_classes(os.path.join(target, 'aars', 'main'), classes,
                                     os.path.join(target, 'aar', 'main')):
        res = os.path.join(dest, 'res')
        r_txt = os.path.join(dest, 'R.txt')
        if os.path.isdir(res) and os.listdir(res):
            copy = os.path.join(res_copies, name)
            fix_res(res, copy, known)
            res_dirs.append(copy)
        if os.path.isfile(r_txt) and os.path.getsize(r_txt) > 0:
            with open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8') as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-S', 'src/main/res']
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-J', gen, '--extra-packages', ':'.join(sorted(set(packages))),
            '-F', os.path.join(target, 'resources.ap_'),
            '--min-sdk-version', '26', '--target-sdk-version', '35']
    subprocess.run(cmd, check=True)
    # The app's own R.java is given in src/main/java with its pinned ids.
    os.remove(os.path.join(gen, *PACKAGE.split('.'), 'R.java'))
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write(f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n'
                f'android_resource_apk={os.path.join(target, "resources.ap_")}\n'
                f'android_custom_package={PACKAGE}\n')


if __name__ == '__main__':
    main(sys.argv[1])
